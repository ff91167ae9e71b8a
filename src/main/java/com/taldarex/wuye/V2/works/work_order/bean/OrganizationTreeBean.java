package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 组织树节点
 */
public class OrganizationTreeBean implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
