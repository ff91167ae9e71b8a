/*
 * Holds one set of login data (account, token, push info, current and listed tenant users,
 * modules, a sign-in flag, an id and a cycle time) as a plain bean that LitePal can store through
 * its LitePalSupport base and that Java serialization can write. Getters and setters only read and
 * write the fields, with no checks, defaults or copies.
 */
package com.taldarex.wuye.V2.login.bean;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Serializing this bean also serializes each non-null nested bean and list, so those types must be
 * serializable too, or writing fails with NotSerializableException.
 */
public class LoginInfoBean extends LitePalSupport implements Serializable {

    private String loginId;
    private AccountBean account;
    private TenantUserBean currentTenantUser;
    private TokenBean token;
    private PushInfoBean pushInfo;
    private List<TenantUserBean> tenantUser;
    private List<ModulesBean> modules;
    private boolean signInStatus;
    /**
     * A boxed Long, so it reads null until it is set.
     */
    private Long id;
    private String cycleTime;

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public TenantUserBean getCurrentTenantUser() {
        return currentTenantUser;
    }

    public void setCurrentTenantUser(TenantUserBean currentTenantUser) {
        this.currentTenantUser = currentTenantUser;
    }

    public TokenBean getToken() {
        return token;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    public PushInfoBean getPushInfo() {
        return pushInfo;
    }

    public void setPushInfo(PushInfoBean pushInfo) {
        this.pushInfo = pushInfo;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it also change this bean.
     */
    public List<TenantUserBean> getTenantUser() {
        return tenantUser;
    }

    public void setTenantUser(List<TenantUserBean> tenantUser) {
        this.tenantUser = tenantUser;
    }

    public List<ModulesBean> getModules() {
        return modules;
    }

    public void setModules(List<ModulesBean> modules) {
        this.modules = modules;
    }

    /**
     * isSignInStatus and getSignInStatus read the same field; a change to its type or meaning must
     * update both.
     */
    public boolean isSignInStatus() {
        return signInStatus;
    }

    /**
     * Kotlin callers read it as the property signInStatus
     */
    public boolean getSignInStatus() {
        return signInStatus;
    }

    public void setSignInStatus(boolean signInStatus) {
        this.signInStatus = signInStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCycleTime() {
        return cycleTime;
    }

    public void setCycleTime(String cycleTime) {
        this.cycleTime = cycleTime;
    }
}
