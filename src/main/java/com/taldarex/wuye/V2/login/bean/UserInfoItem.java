/*
 * Mutable local row extending LitePalSupport. cycleTime is a primitive int, so an unset cycle
 * reads as 0 rather than null.
 */
package com.taldarex.wuye.V2.login.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 本地保存的用户信息：姓名和定位上报周期（分钟）
 */
public class UserInfoItem extends LitePalSupport {

    private String name;
    private int cycleTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCycleTime() {
        return cycleTime;
    }

    public void setCycleTime(int cycleTime) {
        this.cycleTime = cycleTime;
    }
}
