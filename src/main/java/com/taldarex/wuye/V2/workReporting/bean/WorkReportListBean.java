/*
 * One report held in plain string fields that have getters only. Because it is Serializable it
 * could travel in an Intent, but the list screen passes only its two keys.
 */
package com.taldarex.wuye.V2.workReporting.bean;

import java.io.Serializable;

/**
 * 工作上报列表的一行
 */
public class WorkReportListBean implements Serializable {

    private String pk_workreport;
    private String pk_staff;
    private String staffname;
    private String submittime;
    private String workstarttime;
    /**
     * The detail screen treats a null or empty end time as an open report that can still be
     * submitted.
     */
    private String workendtime;
    private String workcontent;
    private String workposition;
    private String billstate;

    public String getPk_workreport() {
        return pk_workreport;
    }

    public String getPk_staff() {
        return pk_staff;
    }

    public String getStaffname() {
        return staffname;
    }

    public String getSubmittime() {
        return submittime;
    }

    public String getWorkstarttime() {
        return workstarttime;
    }

    public String getWorkendtime() {
        return workendtime;
    }

    public String getWorkcontent() {
        return workcontent;
    }

    public String getWorkposition() {
        return workposition;
    }

    public String getBillstate() {
        return billstate;
    }
}
