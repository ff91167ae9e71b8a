/*
 * Organization tree node whose id and name are reachable through both plain and TreeBean
 * accessors, which share the same two fields; level, check state and type come from
 * AbstractTreeBean.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.util.List;

/**
 * 组织树节点
 */
public class OrganizationTreeBean extends AbstractTreeBean {

    private String id;
    private String name;
    /**
     * May be null or empty; isLastStage treats both as a leaf.
     */
    private List<OrganizationTreeBean> child;//下级组织

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<OrganizationTreeBean> getChild() {
        return child;
    }

    /**
     * Returns the same field as getId, so setTreeNodeId and setId overwrite each other.
     */
    @Override
    public String getTreeNodeId() {
        return id;
    }

    @Override
    public void setTreeNodeId(String nodeId) {
        id = nodeId;
    }

    @Override
    public String getTreeNodeName() {
        return name;
    }

    @Override
    public void setTreeNodeName(String nodeName) {
        name = nodeName;
    }

    /** A department without sub-departments is a leaf. */
    @Override
    public boolean isLastStage() {
        return child == null || child.isEmpty();
    }
}
