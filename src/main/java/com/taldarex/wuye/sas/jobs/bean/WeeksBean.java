/*
 * Plan page; a null datas empties the plan list.
 */
package com.taldarex.wuye.sas.jobs.bean;

import java.util.List;

/**
 * 周计划分页
 */
public class WeeksBean {
    public List<JobsInfo> datas;
}
