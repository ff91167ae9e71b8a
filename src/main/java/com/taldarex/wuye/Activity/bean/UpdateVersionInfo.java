package com.taldarex.wuye.Activity.bean;

/**
 * 版本检查结果：服务端版本号、是否强制升级（"Y"）、安装包地址
 */
public class UpdateVersionInfo {
    public String versioncode;
    public String isUpgrade;
    public String url;
}
