/*
 * Carries only the account's nickname; the getter returns null until setNickname runs.
 */
package com.taldarex.wuye.V2.login.bean;

import java.io.Serializable;

/**
 * 登录账号
 */
public class AccountBean implements Serializable {

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
