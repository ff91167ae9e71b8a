/*
 * Holds one ranking result: ranking and total are ints, while score stays text.
 */
package com.taldarex.wuye.sas.mine.bean;

/**
 * 一年的积分排名：我的名次、参与排名的人数、我的年度积分
 */
public class IntegraRankingBean {
    public int ranking;
    public int total;
    public String score;
}
