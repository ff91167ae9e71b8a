/*
 * Read-only record; its three getters give the time, post and remark for each line on the records
 * page.
 */
package com.taldarex.wuye.sas.jobs.bean;

/**
 * 岗位变动记录（staffmng/position/record/list 的一行）
 */
public class JobsRecord {
    private String postName;
    private String changeTime;
    private String remark;

    public String getPostName() {
        return postName;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public String getRemark() {
        return remark;
    }
}
