/*
 * Plain holder for the performance reply; MyPerformanceActivity shows its billCount, finishCount
 * and finishRate.
 */
package com.taldarex.wuye.Personal.bean;

/**
 * 我的维修绩效（整个回复体）：result/failmessage 与时段内的工单数、完成数、完成率
 */
public class MyRepairPerformDetaileInfo {
    public String result;
    public String failmessage;
    public int billCount;
    public int finishCount;
    public String finishRate;
}
