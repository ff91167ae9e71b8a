package com.taldarex.wuye.Interface;

/**
 * 标签点击回调（页码）
 */
public interface TabSelectListener {
    void tabSelect(int position);
}
