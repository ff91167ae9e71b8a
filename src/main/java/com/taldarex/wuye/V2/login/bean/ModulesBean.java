/*
 * Named group of menus from the stored login information. HomePresenter finds groups by exact name
 * to split the home sections from the commonly used candidates.
 */
package com.taldarex.wuye.V2.login.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一个模块和它的菜单
 */
public class ModulesBean implements Serializable {

    private String name;
    /**
     * Entries may be null; every reader shown drops them with filterNotNull.
     */
    private List<MenusBean> menus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MenusBean> getMenus() {
        return menus;
    }

    public void setMenus(List<MenusBean> menus) {
        this.menus = menus;
    }
}
