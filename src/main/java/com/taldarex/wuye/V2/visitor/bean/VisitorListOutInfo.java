/*
 * Gson fills data from the reply's datas key; total is the overall count.
 */
package com.taldarex.wuye.V2.visitor.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 访客查询的一页：本页的访客记录和总数
 */
public class VisitorListOutInfo {

    @SerializedName("datas")
    public List<VisitorListInfo> data;
    public int total;
}
