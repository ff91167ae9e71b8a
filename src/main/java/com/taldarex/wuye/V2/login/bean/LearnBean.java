/*
 * Read-only education record listed in UserDetail's learning history. Its fields have getters
 * only, so nothing in this class writes them.
 */
package com.taldarex.wuye.V2.login.bean;

import java.io.Serializable;

/**
 * One entry of the education history: school, major, degree and period.
 */
public class LearnBean implements Serializable {
    private String school;
    private String major;
    private String education;
    /**
     * Start and end times are plain strings with no date parsing or order check.
     */
    private String startTime;
    private String endTime;

    public String getSchool() {
        return school;
    }

    public String getMajor() {
        return major;
    }

    public String getEducation() {
        return education;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
