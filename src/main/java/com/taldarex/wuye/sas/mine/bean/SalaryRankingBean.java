/*
 * ranking and total are int counts, and the yearly amount stays as unparsed text.
 */
package com.taldarex.wuye.sas.mine.bean;

/**
 * 一年的工资排名：我的名次、参与排名的人数、我的年度工资合计
 */
public class SalaryRankingBean {
    public int ranking;
    public int total;
    public String amount;
}
