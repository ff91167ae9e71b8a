package com.taldarex.wuye.V2.normalInspection.bean;

import java.io.Serializable;

/**
 * The lock check of a task bill transferred while in progress (getSuccessId): the transfer's bill id
 * and the answer it got so far (待确认, 同意, 拒绝 or 取消).
 */
public class SyncLockIds implements Serializable {
    private String id;
    private String ranState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRanState() {
        return ranState;
    }

    public void setRanState(String ranState) {
        this.ranState = ranState;
    }
}
