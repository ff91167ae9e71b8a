/*
 * One LitePal row per maintenance item. The screen prints detailname followed by its task names
 * joined with 、, and a null taskitem gives no task names.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.bean;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * 设备的一个保养项目（本地表）：名称，taskitem 为其保养内容
 */
public class MaintainEquipItemDetail extends LitePalSupport {

    private String detailname;
    private List<MaintainTaskItemBean> taskitem;

    public String getDetailname() {
        return detailname;
    }

    public List<MaintainTaskItemBean> getTaskitem() {
        return taskitem;
    }
}
