/*
 * Holds one salary record's three values, all kept as unparsed text.
 */
package com.taldarex.wuye.sas.mine.bean;

/**
 * 一条工资记录：月份、工资项、金额
 */
public class SalaryListBean {
    public String month;
    public String salaryTypename;
    public String amount;
}
