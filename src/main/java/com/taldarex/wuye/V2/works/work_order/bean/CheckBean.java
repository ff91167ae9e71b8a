package com.taldarex.wuye.V2.works.work_order.bean;

/**
 * 可勾选的筛选项（状态、项目、分类）
 */
public interface CheckBean {
    String getTreeNodeId();

    String getTreeNodeName();

    void setTreeNodeName(String nodeName);

    boolean isTreeNodeChecked();

    void setTreeNodeChecked(boolean checked);
}
