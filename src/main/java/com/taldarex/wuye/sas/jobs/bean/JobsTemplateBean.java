/*
 * Template entry; its tasks become a new plan's tasks when the plan is saved.
 */
package com.taldarex.wuye.sas.jobs.bean;

import java.util.List;

/**
 * 作业模板：名称及其节点任务（新建计划时带入）
 */
public class JobsTemplateBean {
    public String id;
    public String name;
    public List<JobsInfo.JobsTask> tasks;
}
