package com.taldarex.wuye.sas.jobs.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 本地保存的新建作业任务（退出登录时清空）
 */
public class CreateJobsTask extends LitePalSupport {
}
