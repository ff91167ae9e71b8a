/*
 * Selectable handler or copy recipient usable wherever a CheckBean is expected; getId and getName
 * read the same fields as the tree-node accessors. The id is changed only through setId, since
 * CheckBean declares no id setter.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 可选的处理人/抄送人
 */
public class ServicePersonBean implements CheckBean, Serializable {
    private String id;
    private String name;
    /**
     * Starts false and changes only through setTreeNodeChecked.
     */
    private boolean checked;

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

    /**
     * Same field as getId, so setId changes what a picker sees as the node id.
     */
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
