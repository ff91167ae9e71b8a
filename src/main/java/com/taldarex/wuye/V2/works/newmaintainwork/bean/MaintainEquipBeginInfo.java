/*
 * One public list field whose entries are LitePal row types, so each entry can be saved locally.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.bean;

import java.util.List;

/**
 * 开始保养设备的返回（startmaintaskbillequi，整个返回体）：equipItemBeans 为开始的设备及其保养内容
 */
public class MaintainEquipBeginInfo {

    public List<MaintainEquipItemBean> equipItemBeans;
}
