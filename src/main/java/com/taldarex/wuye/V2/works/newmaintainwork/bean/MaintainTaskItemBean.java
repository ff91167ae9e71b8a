/*
 * A LitePal row of two strings; taskname has a getter and standard has none.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 保养项目中的一条保养内容（本地表）：内容与标准
 */
public class MaintainTaskItemBean extends LitePalSupport {

    private String taskname;
    private String standard;

    public String getTaskname() {
        return taskname;
    }
}
