/*
 * Body of a new plan: type code, executor id and name, a seven-day date range and the template's
 * tasks.
 */
package com.taldarex.wuye.sas.jobs.bean;

import java.util.List;

/**
 * 新建计划的提交内容（JSON）
 */
public class UploadWeekPlant {
    public String name;
    public String typeId;
    public String fowUserId;
    public String fowUserName;
    public String startdate;
    public String enddate;
    public List<JobsInfo.JobsTask> tasks;
}
