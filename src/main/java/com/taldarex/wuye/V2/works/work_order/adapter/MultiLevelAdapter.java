/*
 * Shows a flattened tree. Each row is indented by its level, and nodes with children start with "-
 * " when open or "+ " when closed.
 */
package com.taldarex.wuye.V2.works.work_order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.works.work_order.bean.MultiLevelBean;

/**
 * 多级列表：按层级缩进显示名称，有下级的节点标出展开（-）或收起（+）
 */
public class MultiLevelAdapter extends BaseQuickAdapter<MultiLevelBean, BaseViewHolder> {

    public MultiLevelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiLevelBean item) {
        String mark = item.hasChild() ? (item.isOpen() ? "- " : "+ ") : "";
        helper.setText(R.id.multilevel_name_tv, mark + item.getName());
        // Left padding is 40 pixels per level, so a level-2 node gets 80 while level 0 starts
        // flush. The other sides stay at 20.
        helper.getView(R.id.multilevel_name_tv).setPadding(item.getLevel() * 40, 20, 20, 20);
    }
}
