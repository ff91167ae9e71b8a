/*
 * Reinforcement record of a work order: its id, the confirming person's id and name, and a status,
 * all plain mutable strings.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 工单的增援记录
 */
public class ReinforceRecordBean implements Serializable {
    private String id;
    private String confirmId;
    private String confirmName;
    /**
     * A free string; no values are checked or mapped here.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConfirmId() {
        return confirmId;
    }

    public void setConfirmId(String confirmId) {
        this.confirmId = confirmId;
    }

    public String getConfirmName() {
        return confirmName;
    }

    public void setConfirmName(String confirmName) {
        this.confirmName = confirmName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
