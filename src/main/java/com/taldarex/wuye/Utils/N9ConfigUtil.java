/*
 * Single shared entry point for per-user settings, read from UserInfoUtil and ApiContant on every
 * call rather than cached.
 */
package com.taldarex.wuye.Utils;

import com.taldarex.wuye.net.ApiContant;

/**
 * 当前用户的配置：定位上报周期、是否已签到、物业服务器地址
 */
public class N9ConfigUtil {

    private static final N9ConfigUtil instance = new N9ConfigUtil();

    public static N9ConfigUtil getInstance() {
        return instance;
    }

    /**
     * 定位上报周期（分钟），取自登录信息
     */
    public String getCycleTime() {
        return UserInfoUtil.getInstance().getCycleTime();
    }

    /**
     * 是否已上班签到
     */
    public boolean getIsSign() {
        // A logged-out user always counts as not signed in, without the stored sign-in status
        // being read.
        return UserInfoUtil.getInstance().hasLogin() && UserInfoUtil.getInstance().getSignInStatus();
    }

    public String getPMSAddress() {
        return ApiContant.getPmAddress();
    }
}
