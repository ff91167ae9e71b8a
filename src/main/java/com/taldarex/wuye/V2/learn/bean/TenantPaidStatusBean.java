/*
 * Pairs a tenant id with a paid flag.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 租户是否已付费
 */
public class TenantPaidStatusBean implements Serializable {

    private String tenantId;
    /**
     * A primitive boolean, so a bean whose setter never ran reads as unpaid rather than null.
     */
    private boolean paid;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

}
