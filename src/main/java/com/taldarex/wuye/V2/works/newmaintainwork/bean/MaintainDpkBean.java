/*
 * A LitePal row with a single string column, pk, read and written through its getter and setter.
 */
package com.taldarex.wuye.V2.works.newmaintainwork.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 本地表：最近一次工单同步返回的工单主键
 */
public class MaintainDpkBean extends LitePalSupport {

    private String pk;

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }
}
