package com.taldarex.wuye.V2.works.work_order.bean;

/**
 * One entry of the operation menu: its icon and its name.
 */
public class OperationTypeBean {

    private int icon;
    private String name;

    public OperationTypeBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
