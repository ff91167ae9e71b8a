/*
 * The screen lists datas, treating null as empty, and shows total as the device count.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.bean;

import java.util.List;

/**
 * 一页设备池（querymaintaskbillequi，整个返回体）：datas 为待保养的设备，total 为总数
 */
public class MaintainEquipBean {

    public List<MaintainEquipItemBean> datas;
    public int total;
}
