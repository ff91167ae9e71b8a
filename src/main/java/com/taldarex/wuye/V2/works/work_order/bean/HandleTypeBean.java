/*
 * Pairs a handling type with its time for one handling done by the user; both are plain strings.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 我经办过的一次处理：经办类型与时间
 */
public class HandleTypeBean implements Serializable {
    private String handleType;
    /**
     * Not parsed here; the text is kept as given.
     */
    private String handleTime;

    public String getHandleType() {
        return handleType;
    }

    public void setHandleType(String handleType) {
        this.handleType = handleType;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }
}
