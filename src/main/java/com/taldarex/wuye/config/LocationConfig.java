/*
 * A location-reporting switch checked after login; it always returns true.
 */
package com.taldarex.wuye.config;

/**
 * 登录后是否开启人员定位上报
 */
public class LocationConfig {

    /**
     * 开启：登录带回的定位周期大于0时启动定位上报服务
     */
    public static boolean isLocationEnable() {
        return true;
    }
}
