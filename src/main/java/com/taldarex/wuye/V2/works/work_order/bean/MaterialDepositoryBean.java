/*
 * Read-only warehouse entry with id and name, with no setters, so it is filled only reflectively.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 组织可见的仓库（inventory/store/house/list/visible）
 */
public class MaterialDepositoryBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
