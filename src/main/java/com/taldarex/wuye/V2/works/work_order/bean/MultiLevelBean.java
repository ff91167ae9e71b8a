/*
 * Base node for a collapsible multi-level list: each node has a name, level, open flag and its own
 * child list, and getChild flattens the open part of the subtree into display rows. Opening or
 * closing a node changes what the next getChild call returns.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 多级列表节点：名称、层级、是否展开、下级节点
 */
public abstract class MultiLevelBean {
    private String name;
    private int level;
    private boolean open;
    /**
     * Final and never handed out, so only addChild and setChild change it.
     */
    private final List<MultiLevelBean> child = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void addChild(MultiLevelBean bean) {
        child.add(bean);
    }

    /**
     * Copies the given items in, so later changes to the caller's list do not reach this node; a
     * null list throws.
     */
    public void setChild(List<MultiLevelBean> list) {
        child.clear();
        child.addAll(list);
    }

    public boolean hasChild() {
        return !child.isEmpty();
    }

    /**
     * The rows shown under this node, as a new list: each child, followed by the rows under it when
     * it is open.
     */
    public List<MultiLevelBean> getChild() {
        // Example: children A (open, holding A1 and A2) and B (closed, holding B1) give [A, A1,
        // A2, B].
        List<MultiLevelBean> rows = new ArrayList<>();
        for (MultiLevelBean bean : child) {
            rows.add(bean);
            if (bean.isOpen()) {
                // Recurses through the child's getChild, so deeper rows appear only where every
                // ancestor is open.
                rows.addAll(bean.getChild());
            }
        }
        return rows;
    }
}
