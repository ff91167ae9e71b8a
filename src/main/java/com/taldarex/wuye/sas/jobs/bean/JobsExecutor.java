/*
 * Executor entry: id is sent as fowUserId, and name fills the spinner and fowUserName.
 */
package com.taldarex.wuye.sas.jobs.bean;

/**
 * 指导人可为其安排计划的执行人
 */
public class JobsExecutor {
    public String id;
    public String name;
}
