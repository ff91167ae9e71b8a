/*
 * Pairs a dictionary entry's id with its displayed value; it has no logic.
 */
package com.taldarex.wuye.sas.mine.bean;

/**
 * 租户字典里的一个工资项
 */
public class SalaryTenantBean {
    public String id;
    public String dictValue;
}
