package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * A checkable option (status, project, category, person, tree node): its id, name and checked state.
 * An interface, as the work-order code uses tree nodes (HouseTreeBean via TreeBean), persons and
 * work-type sets as CheckBean; CheckBeans.kt gives the plain (id, name) one that the pickers build.
 */
public interface CheckBean extends Serializable {
    String getTreeNodeId();

    String getTreeNodeName();

    void setTreeNodeName(String nodeName);

    boolean isTreeNodeChecked();

    void setTreeNodeChecked(boolean checked);
}
