package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * A node of a tree list (projects, buildings, houses, organisations).
 */
public interface TreeBean extends Serializable {
    String getTreeNodeId();

    void setTreeNodeId(String nodeId);

    int getTreeNodeLevel();

    void setTreeNodeLevel(int nodeLevel);

    String getTreeNodeName();

    void setTreeNodeName(String nodeName);

    boolean isTreeNodeChecked();

    void setTreeNodeChecked(boolean checked);

    boolean isLastStage();

    String getNodeType();

    void setNodeType(String nodeType);
}
