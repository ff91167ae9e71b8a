/*
 * Same shape as MaintainEquipBean, and the screen shows both types the same way, with null datas
 * treated as empty.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.bean;

import java.util.List;

/**
 * 一页我的维保设备（querymainbillmyequi）：datas 为工单中的设备，total 为总数
 */
public class MaintainEquipListBean {

    public List<MaintainEquipItemBean> datas;
    public int total;
}
