package com.taldarex.wuye.V2.works.work_order.bean;

/**
 * 领料人（userauth/user/info/queryCompanyUsers）：一层的人员列表，每人都是末级
 */
public class ReceivingMaterialsPerson implements TreeBean {

    private String userId;
    private String name;
    private int nodeLevel;
    private boolean checked;
    private String nodeType;

    @Override
    public String getTreeNodeId() {
        return userId;
    }

    @Override
    public void setTreeNodeId(String nodeId) {
        userId = nodeId;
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
        return true;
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
