/*
 * An update-check switch; it always returns true.
 */
package com.taldarex.wuye.config;

/**
 * 是否检查版本更新（蒲公英）
 */
public class UpgradeConfig {

    /**
     * 检查：首页自动检查，设置页显示"检查更新"
     */
    public static boolean isUpgradeCheckEnable() {
        return true;
    }
}
