package com.taldarex.wuye.config;

/**
 * 是否检查版本更新（蒲公英）
 */
public class UpgradeConfig {

    /**
     * 本版本不检查
     */
    public static boolean isUpgradeCheckEnable() {
        return false;
    }
}
