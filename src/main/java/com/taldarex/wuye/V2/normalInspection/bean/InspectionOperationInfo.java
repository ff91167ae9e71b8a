package com.taldarex.wuye.V2.normalInspection.bean;

import java.util.Map;

/**
 * An EventBus message telling the inspection lists what happened (operationType, e.g. "巡检点完成"),
 * with optional details in info.
 */
public class InspectionOperationInfo {
    private String operationType;
    private Map<String, String> info;

    public InspectionOperationInfo(String operationType) {
        this.operationType = operationType;
    }

    public InspectionOperationInfo(String operationType, Map<String, String> info) {
        this.operationType = operationType;
        this.info = info;
    }

    public String getOperationType() {
        return operationType;
    }

    public Map<String, String> getInfo() {
        return info;
    }
}
