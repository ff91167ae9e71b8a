/*
 * Result callbacks; PermissionRequestImpl calls one of them per request.
 */
package com.taldarex.wuye.permission;

/**
 * 权限申请结果，tag为申请时给的标记（没给时为""）
 */
public interface RequestPermissionsListener {

    void onPermissionsAllow(String tag);

    void onPermissionsRefused(String tag);
}
