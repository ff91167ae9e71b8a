package com.taldarex.wuye.V2.attendance.bean;

import java.io.Serializable;

/**
 * The user's latest go-out application: start and end (yyyy-MM-dd HH:mm:ss).
 */
public class GoOutTime implements Serializable {
    private String startDt;
    private String endDt;

    public String getStartDt() {
        return startDt;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    public String getEndDt() {
        return endDt;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }
}
