/*
 * Counts are primitive ints, so a freshly built bean reads all zeros, which StatisticsActivity
 * shows when the reply is null; getters and setters only.
 */
package com.taldarex.wuye.V2.attendance.bean;

import java.io.Serializable;

/**
 * Attendance counts of a period (staffmng/punch/record/statistic).
 */
public class StatisticsBean implements Serializable {
    /**
     * Counts days; the other five fields count punches by outcome.
     */
    private int attendanceDays;
    private int normalCount;
    private int lateCount;
    private int earlyCount;
    private int missingCount;
    private int workOutsideCount;

    public int getAttendanceDays() {
        return attendanceDays;
    }

    public void setAttendanceDays(int attendanceDays) {
        this.attendanceDays = attendanceDays;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public void setNormalCount(int normalCount) {
        this.normalCount = normalCount;
    }

    public int getLateCount() {
        return lateCount;
    }

    public void setLateCount(int lateCount) {
        this.lateCount = lateCount;
    }

    public int getEarlyCount() {
        return earlyCount;
    }

    public void setEarlyCount(int earlyCount) {
        this.earlyCount = earlyCount;
    }

    public int getMissingCount() {
        return missingCount;
    }

    public void setMissingCount(int missingCount) {
        this.missingCount = missingCount;
    }

    public int getWorkOutsideCount() {
        return workOutsideCount;
    }

    public void setWorkOutsideCount(int workOutsideCount) {
        this.workOutsideCount = workOutsideCount;
    }
}
