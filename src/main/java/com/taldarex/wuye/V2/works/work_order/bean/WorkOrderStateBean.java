/*
 * A checkable filter entry exposed through CheckBean: the single name field serves as both node id
 * and display name, so renaming through setTreeNodeName also changes the id, and the checked flag
 * starts false.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 筛选菜单里的一个状态（或时间段）
 */
public class WorkOrderStateBean implements CheckBean, Serializable {
    private String name;
    private boolean checked;

    public WorkOrderStateBean(String name) {
        this.name = name;
    }

    @Override
    public String getTreeNodeId() {
        return name;
    }

    @Override
    public String getTreeNodeName() {
        return name;
    }

    @Override
    public void setTreeNodeName(String nodeName) {
        name = nodeName;
    }

    @Override
    public boolean isTreeNodeChecked() {
        return checked;
    }

    @Override
    public void setTreeNodeChecked(boolean checked) {
        this.checked = checked;
    }
}
