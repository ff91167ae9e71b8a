/*
 * Person node for the material-receiver picker, mapping userId and name onto the TreeBean id and
 * name.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

/**
 * 领料人（userauth/user/info/queryCompanyUsers）：一层的人员列表，每人都是末级
 */
public class ReceivingMaterialsPerson extends AbstractTreeBean {

    /**
     * Used as the tree-node id.
     */
    private String userId;
    private String name;

    @Override
    public String getTreeNodeId() {
        return userId;
    }

    @Override
    public void setTreeNodeId(String nodeId) {
        userId = nodeId;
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
     * Always a leaf, since a person has no child list.
     */
    @Override
    public boolean isLastStage() {
        return true;
    }
}
