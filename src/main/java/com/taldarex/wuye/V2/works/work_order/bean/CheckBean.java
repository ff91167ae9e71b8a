package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * A node picked in a tree screen (type, company): its id and name.
 */
public class CheckBean implements Serializable {
    private String treeNodeId;
    private String treeNodeName;

    public CheckBean(String treeNodeId, String treeNodeName) {
        this.treeNodeId = treeNodeId;
        this.treeNodeName = treeNodeName;
    }

    public String getTreeNodeId() {
        return treeNodeId;
    }

    public String getTreeNodeName() {
        return treeNodeName;
    }
}
