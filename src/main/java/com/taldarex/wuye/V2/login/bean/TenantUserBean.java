/*
 * A user's identity within one tenant, saved as a local row through LitePalSupport and
 * serializable. The checked flag marks the selected tenant. clone gives a field-by-field copy that
 * a caller can change without altering this object's own fields.
 */
package com.taldarex.wuye.V2.login.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * 用户在一个租户（企业）下的身份；checked为当前选中的租户
 */
public class TenantUserBean extends LitePalSupport implements Serializable, Cloneable {

    private String userId;
    private String name;
    private String phone;
    private String profilePhoto;
    private String tenant;
    private String tenantId;
    /**
     * True for the selected tenant. Nothing in this class keeps only one row checked, so callers
     * must clear the others themselves.
     */
    private boolean checked;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Widens Object.clone to public. This class implements Cloneable, so the exception is not
     * raised for it. Every field declared here is a String or boolean, so setting them on the copy
     * leaves this object's values alone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
