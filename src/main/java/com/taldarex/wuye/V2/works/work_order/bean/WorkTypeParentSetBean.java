/*
 * One parent category as a CheckBean tree node: id and name map to the node id and display name,
 * and checked holds the selection. Unlike WorkOrderStateBean, renaming leaves the id untouched,
 * and id has no setter, so it is filled only by field-level deserialization.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 项目可选的一个工单大类
 */
public class WorkTypeParentSetBean implements CheckBean, Serializable {
    private String id;
    private String name;
    private boolean checked;

    @Override
    public String getTreeNodeId() {
        return id;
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
