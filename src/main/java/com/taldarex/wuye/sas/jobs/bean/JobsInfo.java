/*
 * Plan as a list row or a detail reply; tasks fill the task list and may be null.
 */
package com.taldarex.wuye.sas.jobs.bean;

import java.util.List;

/**
 * 一个周计划（节点计划）：执行人、起止日期、状态及其各节点任务
 */
public class JobsInfo {
    public String id;
    public String name;
    public String fowUserName;
    public String startdate;
    public String enddate;
    /**
     * JobsManagerAdapter shows only "1" as finished.
     */
    public String state;
    public List<JobsTask> tasks;

    /**
     * 计划中的一个节点任务：进度说明，以及指导人的评价与分数
     */
    public static class JobsTask {
        public String id;
        public String name;
        public String progress;
        public String evaluate;
        public String grade;
    }
}
