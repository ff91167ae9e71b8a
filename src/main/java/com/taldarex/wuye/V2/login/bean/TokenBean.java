/*
 * Mutable serializable holder of three token strings. It does no validation or expiry tracking, so
 * callers decide when to replace the values through the setters.
 */
package com.taldarex.wuye.V2.login.bean;

import java.io.Serializable;

/**
 * 登录令牌：token和principal作为请求头token、authorization发送，refreshToken用于刷新
 */
public class TokenBean implements Serializable {

    private String token;
    /**
     * Kept alongside token so both can be replaced together after a refresh.
     */
    private String refreshToken;
    private String principal;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }
}
