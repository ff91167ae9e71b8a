/*
 * Permission groups held as String arrays, one per feature that asks for them together. The
 * getters return the same arrays as the fields.
 */
package com.taldarex.wuye.permission;

import android.Manifest;

/**
 * 各功能要申请的权限组
 */
public class PermissionConstant {

    /**
     * 拍照、选图片和文件
     */
    public static final String[] EXTERNAL_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Fine and coarse location are asked for together; PermissionRequestImpl sends only the ones
     * not yet granted.
     */
    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] RECORD_AUDIO = {Manifest.permission.RECORD_AUDIO};

    public static String[] getEXTERNAL_STORAGE() {
        return EXTERNAL_STORAGE;
    }

    public static String[] getLOCATION() {
        return LOCATION;
    }

    public static String[] getRECORD_AUDIO() {
        return RECORD_AUDIO;
    }
}
