/*
 * Progress update body: the task id and its trimmed progress text.
 */
package com.taldarex.wuye.sas.jobs.bean;

/**
 * 更新一个节点任务的进度（JSON）
 */
public class UpdateJobsTask {
    public String taskId;
    public String progress;
}
