/*
 * Serializable holder of one expected punch and the punch made against it; the boolean getters
 * read isIsOnduty and isIsPunch because the fields themselves are named isOnduty and isPunch.
 */
package com.taldarex.wuye.V2.attendance.bean;

import java.io.Serializable;

/**
 * One punch of a shift: its time, window, on/off duty, and the punch made (time, address, type).
 */
public class PunchTimeDetailBean implements Serializable {
    /**
     * Passed as the "punchRecordId" extra to the patch-card and delay forms.
     */
    private String recordId;
    /**
     * Boxed Long, so it can be null, unlike number.
     */
    private Long composeId;
    private int number;
    /**
     * True labels the punch "上班" in the punch list, false "下班".
     */
    private boolean isOnduty;
    private String time;
    /**
     * Shown as the punch time in the punch list and passed on as the "time" extra to the forms.
     */
    private String attendanceDt;
    private String startDt;
    private String endDt;
    /**
     * Tells whether a punch was made; punchDt, punchAddress and punchType describe that punch.
     */
    private boolean isPunch;
    private String punchDt;
    private String punchAddress;
    /**
     * Text shown after the on/off duty label in the punch list.
     */
    private String punchType;
    private boolean workOutside;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public Long getComposeId() {
        return composeId;
    }

    public void setComposeId(Long composeId) {
        this.composeId = composeId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isIsOnduty() {
        return isOnduty;
    }

    public void setIsOnduty(boolean isOnduty) {
        this.isOnduty = isOnduty;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAttendanceDt() {
        return attendanceDt;
    }

    public void setAttendanceDt(String attendanceDt) {
        this.attendanceDt = attendanceDt;
    }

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

    public boolean isIsPunch() {
        return isPunch;
    }

    public void setIsPunch(boolean isPunch) {
        this.isPunch = isPunch;
    }

    public String getPunchDt() {
        return punchDt;
    }

    public void setPunchDt(String punchDt) {
        this.punchDt = punchDt;
    }

    public String getPunchAddress() {
        return punchAddress;
    }

    public void setPunchAddress(String punchAddress) {
        this.punchAddress = punchAddress;
    }

    public String getPunchType() {
        return punchType;
    }

    public void setPunchType(String punchType) {
        this.punchType = punchType;
    }

    public boolean isWorkOutside() {
        return workOutside;
    }

    public void setWorkOutside(boolean workOutside) {
        this.workOutside = workOutside;
    }
}
