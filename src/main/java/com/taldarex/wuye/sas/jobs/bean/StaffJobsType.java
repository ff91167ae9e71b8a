/*
 * Position type of a staff member; hasEvaluation counts only a positive grade, so zero or a
 * negative value means not evaluated.
 */
package com.taldarex.wuye.sas.jobs.bean;

/**
 * 员工的一个岗位类型：指导人、平均分、结束日期，grade 为员工对指导人的评价（0 为未评价）
 */
public class StaffJobsType {
    public String id;
    public String fowTypeId;
    public String fowTypeName;
    public String instructorName;
    public String avgscroe;
    public String enddate;
    public int grade;

    public boolean hasEvaluation() {
        return grade > 0;
    }
}
