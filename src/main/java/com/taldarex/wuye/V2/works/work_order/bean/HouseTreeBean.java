/*
 * A node of a building tree that implements TreeBean. The interface's id, level, name and checked
 * accessors are mapped onto the public fields, and nodeType decides whether the node is a leaf.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import android.text.TextUtils;

/**
 * 楼盘树节点
 */
public class HouseTreeBean implements TreeBean {

    public String id;//节点ID
    public String orgId;
    public String name;//节点名称
    public String fullName;//全称
    private int nodeLevel;//节点层级
    public boolean seleted;//节点是否被选中
    public String nodeType;
    /**
     * Static and non-final, so assigning it changes the leaf test for every instance.
     */
    public static String LastNodeType = "house";//末级节点类型

    @Override
    public String getTreeNodeId() {
        return id;
    }

    @Override
    public void setTreeNodeId(String nodeId) {
        id = nodeId;
    }

    @Override
    public int getTreeNodeLevel() {
        return nodeLevel;
    }

    @Override
    public void setTreeNodeLevel(int nodeLevel) {
        this.nodeLevel = nodeLevel;
    }

    @Override
    public String toString() {
        // Falls back to Object.toString when name is null or empty.
        return !TextUtils.isEmpty(name) ? name : super.toString();
    }

    @Override
    public String getTreeNodeName() {
        // Prefers fullName when it is non-empty. setTreeNodeName only writes name, so a node with
        // a fullName keeps showing it after a rename.
        return !TextUtils.isEmpty(fullName) ? fullName : name;
    }

    @Override
    public void setTreeNodeName(String nodeName) {
        name = nodeName;
    }

    @Override
    public boolean isTreeNodeChecked() {
        return seleted;
    }

    @Override
    public void setTreeNodeChecked(boolean checked) {
        seleted = checked;
    }

    @Override
    public boolean isLastStage() {
        // True for nodeType "house" (the current LastNodeType) and also for a null or empty
        // nodeType.
        return LastNodeType.equals(nodeType) || TextUtils.isEmpty(nodeType);
    }

    @Override
    public String getNodeType() {
        return nodeType;
    }

    @Override
    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }
}
