/*
 * Holds the level, checked flag and node type shared by tree nodes, leaving id, name and leaf test
 * to each subclass; the fields start at 0, false and null until a caller sets them.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

/**
 * 树节点的选择状态（层级、选中、节点类型），供只差ID、名称和末级判断的树节点共用
 */
public abstract class AbstractTreeBean implements TreeBean {

    /**
     * Stored as given by setTreeNodeLevel; nothing here derives it from the tree's shape.
     */
    private int nodeLevel;
    private boolean checked;
    private String nodeType;

    @Override
    public int getTreeNodeLevel() {
        return nodeLevel;
    }

    @Override
    public void setTreeNodeLevel(int nodeLevel) {
        this.nodeLevel = nodeLevel;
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
    public String getNodeType() {
        return nodeType;
    }

    @Override
    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }
}
