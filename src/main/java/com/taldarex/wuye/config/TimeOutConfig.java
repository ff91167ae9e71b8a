/*
 * Picks out URLs that get the longer timeout, by a case-insensitive "upload" substring.
 */
package com.taldarex.wuye.config;

/**
 * 需要延长超时时间的接口
 */
public class TimeOutConfig {

    /**
     * 上传文件和离线数据的接口（路径带upload）用三分钟超时
     */
    public static boolean isResetTimeOut(String url) {
        return url != null && url.toLowerCase().contains("upload");
    }
}
