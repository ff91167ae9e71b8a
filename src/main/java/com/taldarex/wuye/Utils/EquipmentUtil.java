/*
 * Reads the device brand and model from android.os.Build and joins them into one label.
 */
package com.taldarex.wuye.Utils;

import android.os.Build;

/**
 * 手机品牌与型号
 */
public class EquipmentUtil {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 品牌(型号)
     */
    public static String getPhoneModel() {
        // For example, brand "X" and model "Y" give "X(Y)".
        return getDeviceBrand() + "(" + getSystemModel() + ")";
    }
}
