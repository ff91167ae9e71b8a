/*
 * Mutable menu entry shared by the home grids and the commonly used editor. HomeFragment.showCount
 * writes count into it in place, and HomePresenter.saveCommonlyUsedModules rewrites used and
 * menusOrder before sending the list.
 */
package com.taldarex.wuye.V2.login.bean;

import java.io.Serializable;

/**
 * 菜单：path为菜单编码（app_xxxx、工单池、task_xxx、statistic_xxx），count为待办数，used为是否常用
 */
public class MenusBean implements Serializable {

    private String name;
    private String path;
    /**
     * Pending-item count shown on pool and task entries; it is 0 when the reply is missing or not
     * a number.
     */
    private int count;
    private boolean used;
    /**
     * 1-based position among commonly used menus after a save. 0 marks a menu that is not commonly
     * used, and the lists sort ascending on this value.
     */
    private int menusOrder;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public int getMenusOrder() {
        return menusOrder;
    }

    public void setMenusOrder(int menusOrder) {
        this.menusOrder = menusOrder;
    }
}
