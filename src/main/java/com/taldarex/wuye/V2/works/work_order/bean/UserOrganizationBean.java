/*
 * Read-only holder of the user's organization id, null when not filled.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 用户的组织（userauth/user/info/userData）
 */
public class UserOrganizationBean implements Serializable {
    private String orgId;

    public String getOrgId() {
        return orgId;
    }
}
