/*
 * One node of a category tree, nested through children of the same type. All fields are read-only
 * here, so instances come only from deserialization. getTreeNodeId and getTreeNodeName mirror the
 * CheckBean names without implementing that interface. matchingId walks the subtree depth-first
 * and answers whether a given id names a last-level node anywhere in it.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 工单类别树的一个节点（workbill/type/queryWorkTypeTree）：二级类别及其下级，last 为末级类别
 */
public class WorkTypeTreeBean implements Serializable {
    private String id;
    private String name;
    private String fullName;
    private boolean last;
    private List<WorkTypeTreeBean> children;

    public String getTreeNodeId() {
        return id;
    }

    public String getTreeNodeName() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }

    public boolean isLast() {
        return last;
    }

    public List<WorkTypeTreeBean> getChildren() {
        return children;
    }

    /**
     * workTypeId 是否为本节点或其下级中的一个末级类别
     */
    public boolean matchingId(String workTypeId) {
        // When this node's id matches, the answer is this node's last flag alone and the children
        // are not searched; a null workTypeId never matches, because equals(null) is false.
        if (id != null && id.equals(workTypeId)) {
            return last;
        }
        // Null children are treated like a leaf; the first child that matches ends the search, so
        // later siblings are skipped.
        if (children != null) {
            for (WorkTypeTreeBean child : children) {
                if (child.matchingId(workTypeId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
