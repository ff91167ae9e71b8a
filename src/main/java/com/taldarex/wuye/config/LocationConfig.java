package com.taldarex.wuye.config;

/**
 * 登录后是否开启人员定位上报
 */
public class LocationConfig {

    /**
     * 本版本不开启（开启要用百度定位SDK持续上报位置）
     */
    public static boolean isLocationEnable() {
        return false;
    }
}
