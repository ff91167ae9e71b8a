/*
 * Read-only work record listed in UserDetail's work history. Its fields have getters only, and the
 * start and end times are raw strings with no format or ordering checked.
 */
package com.taldarex.wuye.V2.login.bean;

import java.io.Serializable;

/**
 * One entry of the work history: company, position and period.
 */
public class WorkHistory implements Serializable {
    private String company;
    private String position;
    private String startTime;
    private String endTime;

    public String getCompany() {
        return company;
    }

    public String getPosition() {
        return position;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
