package com.taldarex.wuye.Activity.bean;

/**
 * 我的企业：用户已加入的租户
 */
public class MyBusinessBean {
    private String tenantId;
    private String tenantName;
    private String tenantCode;
    private boolean current;

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public boolean isCurrent() {
        return current;
    }
}
