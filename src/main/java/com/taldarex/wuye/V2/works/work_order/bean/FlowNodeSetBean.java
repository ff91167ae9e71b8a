/*
 * Read-only flow-node setting with one count; as an int it reads 0 when never filled.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 流程节点设置（workbill/flow/getFlowNodeSetByNode）
 */
public class FlowNodeSetBean implements Serializable {
    /**
     * 允许回访失败的次数
     */
    private int allowVisitFailTimes;

    public int getAllowVisitFailTimes() {
        return allowVisitFailTimes;
    }
}
