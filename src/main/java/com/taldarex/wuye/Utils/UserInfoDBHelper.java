/*
 * Keeps the logged-in user as the single LoginInfoBean row in LitePal. Saving clears the table
 * first, so findLast returns that row or null.
 */
package com.taldarex.wuye.Utils;

import com.taldarex.wuye.V2.login.bean.LoginInfoBean;
import com.taldarex.wuye.V2.login.bean.TokenBean;

import org.litepal.LitePal;

/**
 * 登录信息在LitePal中的读写：表中只有一行，即当前登录的用户
 */
public class UserInfoDBHelper {

    /**
     * 读出登录信息，没有登录时为null
     */
    public static LoginInfoBean readUserInfo() {
        return LitePal.findLast(LoginInfoBean.class);
    }

    /**
     * 保存登录信息，替换原有的那一行
     */
    public static boolean saveUserInfo(LoginInfoBean loginInfoBean) {
        LitePal.deleteAll(LoginInfoBean.class);
        // clearSavedState makes save() insert a new row instead of updating the deleted one.
        loginInfoBean.clearSavedState();
        return loginInfoBean.save();
    }

    /**
     * 刷新token后写回
     */
    public static void resetToken(TokenBean tokenBean) {
        LoginInfoBean loginInfoBean = readUserInfo();
        // Without a stored login, the token is dropped.
        if (loginInfoBean != null) {
            loginInfoBean.setToken(tokenBean);
            loginInfoBean.save();
        }
    }

    public static void deleteUserInfo() {
        LitePal.deleteAll(LoginInfoBean.class);
    }
}
