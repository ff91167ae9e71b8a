/*
 * One public field holding the device, with no logic.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.bean;

/**
 * 设备详情的返回（querymaintaskbillequidetails，整个返回体）：equipItemBean 为这台设备
 */
public class MaintainEquipItemInfo {

    public MaintainEquipItemBean equipItemBean;
}
