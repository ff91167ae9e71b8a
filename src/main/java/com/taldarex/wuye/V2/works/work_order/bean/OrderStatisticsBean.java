package com.taldarex.wuye.V2.works.work_order.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Work-order counts per status in a time range (the server counts the bills by status).
 */
public class OrderStatisticsBean {
    @SerializedName("待接单")
    public Integer waitReceive;
    @SerializedName("待开始")
    public Integer waitStart;
    @SerializedName("进行中")
    public Integer processing;
    @SerializedName("待审核")
    public Integer waitAudit;
    @SerializedName("待评价")
    public Integer waitEvaluate;
    @SerializedName("待回访")
    public Integer waitVisit;
    @SerializedName("已完成")
    public Integer complete;
}
