/*
 * Inventory category tree node mapping id and name onto the TreeBean id and name, with level,
 * check state and type from AbstractTreeBean.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.util.List;

/**
 * 存货分类树节点（inventory/inv/type/tree）：分类及其下级分类
 */
public class InventoryTypeBean extends AbstractTreeBean {

    private String id;
    private String name;
    /**
     * Sub-categories of this node; null or empty for a leaf.
     */
    private List<InventoryTypeBean> child;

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
    public String getTreeNodeName() {
        return name;
    }

    @Override
    public void setTreeNodeName(String nodeName) {
        name = nodeName;
    }

    /**
     * Both null and empty count as a leaf, e.g. a category with child = [] is last stage.
     */
    @Override
    public boolean isLastStage() {
        return child == null || child.isEmpty();
    }
}
