/*
 * The screen lists datas, treating null as empty, and shows total as the bill count.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.bean;

import java.util.List;

/**
 * 一页维保工单（工单池、供应商工单、我的工单）：datas 为工单，total 为总数
 */
public class MaintainWorkBean {

    public List<MaintainWorkDetail> datas;
    public int total;
}
