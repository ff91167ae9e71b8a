/*
 * Two public lists and no logic; readers must handle either list being null.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.bean;

import java.util.List;

/**
 * 工单同步的返回（maintaskbillsync）：dpks 为要记下的工单主键，datas 为同步到本地的工单（含设备）
 */
public class MaintainAsyncBean {

    public List<String> dpks;
    public List<MaintainWorkDetail> datas;
}
