package com.taldarex.wuye.V2.works.work_order.bean;

import java.util.List;

/**
 * 存货分类树节点（inventory/inv/type/tree）：分类及其下级分类
 */
public class InventoryTypeBean implements TreeBean {

    private String id;
    private String name;
    private List<InventoryTypeBean> child;
    private int nodeLevel;
    private boolean checked;
    private String nodeType;

    public List<InventoryTypeBean> getChild() {
        return child;
    }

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

    @Override
    public boolean isLastStage() {
        return child == null || child.isEmpty();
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
