/*
 * Extends CheckBean with an id setter, a level, a node type and a leaf test, so a tree node can go
 * anywhere a CheckBean goes.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 树节点：节点ID、层级、名称、选中状态、是否末级、节点类型
 */
public interface TreeBean extends CheckBean, Serializable {

    String getTreeNodeId();

    void setTreeNodeId(String nodeId);

    int getTreeNodeLevel();

    void setTreeNodeLevel(int nodeLevel);

    String getTreeNodeName();

    void setTreeNodeName(String nodeName);

    boolean isTreeNodeChecked();

    void setTreeNodeChecked(boolean checked);

    /**
     * Each node type decides: category and organization nodes test for an empty child list, while
     * the receiver person always returns true.
     */
    boolean isLastStage();

    String getNodeType();

    void setNodeType(String nodeType);
}
