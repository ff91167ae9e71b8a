package com.taldarex.wuye.sas.jobs.bean;

/**
 * 岗位变动记录（岗位记录页只有标题，未读取其字段）
 */
public class JobsRecord {
}
