package com.taldarex.wuye.permission;

/**
 * 运行时权限的检查和申请
 */
public interface IPermissionRequest {

    /**
     * 是否已有全部权限
     */
    boolean checkPermissions(String[] permissions);

    /**
     * 申请权限，结果交给默认的监听（tag为""）
     */
    void requestPermission(String[] permissions);

    /**
     * 申请权限，结果带着tag交给默认的监听
     */
    void requestPermission(String[] permissions, String tag);

    /**
     * 申请权限，结果交给listener（tag为""）
     */
    void requestPermission(String[] permissions, RequestPermissionsListener listener);

    /**
     * 由Activity的onRequestPermissionsResult转来
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
