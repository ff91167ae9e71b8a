/*
 * Checks and requests Android runtime permissions for one Activity, routing each result back to
 * the listener and tag given when it was asked. When nothing is missing, request() calls
 * onPermissionsAllow at once. Otherwise it stores a Pending under a fresh request code and asks
 * the system for the denied permissions only. The Activity must forward its
 * onRequestPermissionsResult here; that method looks the code up, removes it and calls the
 * listener.
 */
package com.taldarex.wuye.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 用ActivityCompat申请运行时权限；默认的监听是Activity本身（它实现RequestPermissionsListener时）
 */
public class PermissionRequestImpl implements IPermissionRequest {

    /**
     * Request codes run from 1200 to 1400 and then wrap back to 1200.
     */
    private static final int BASE_REQUEST_CODE = 1200;

    private final Activity activity;
    private final RequestPermissionsListener defaultListener;
    /**
     * 未返回的申请：requestCode -> tag和监听
     */
    private final SparseArray<Pending> pendingRequests = new SparseArray<>();
    private int nextRequestCode = BASE_REQUEST_CODE;

    private static class Pending {
        final String tag;
        final RequestPermissionsListener listener;

        Pending(String tag, RequestPermissionsListener listener) {
            this.tag = tag;
            this.listener = listener;
        }
    }

    public PermissionRequestImpl(Activity activity) {
        this.activity = activity;
        // When the Activity does not implement RequestPermissionsListener, the default listener is
        // null and results of the calls without a listener are dropped.
        this.defaultListener = activity instanceof RequestPermissionsListener
                ? (RequestPermissionsListener) activity : null;
    }

    @Override
    public boolean checkPermissions(String[] permissions) {
        return getDeniedPermissions(permissions).isEmpty();
    }

    @Override
    public void requestPermission(String[] permissions) {
        request(permissions, "", defaultListener);
    }

    @Override
    public void requestPermission(String[] permissions, String tag) {
        request(permissions, tag == null ? "" : tag, defaultListener);
    }

    @Override
    public void requestPermission(String[] permissions, RequestPermissionsListener listener) {
        request(permissions, "", listener);
    }

    private void request(String[] permissions, String tag, RequestPermissionsListener listener) {
        List<String> denied = getDeniedPermissions(permissions);
        // Everything is already granted, including for an empty permissions array: the listener
        // hears onPermissionsAllow at once, with no system dialog and no pending entry.
        if (denied.isEmpty()) {
            if (listener != null) {
                listener.onPermissionsAllow(tag);
            }
            return;
        }
        // Example: after code 1400 is handed out, nextRequestCode becomes 1401, which is above
        // 1200 + 200, so it is reset to 1200.
        int requestCode = nextRequestCode++;
        if (nextRequestCode > BASE_REQUEST_CODE + 200) {
            nextRequestCode = BASE_REQUEST_CODE;
        }
        pendingRequests.put(requestCode, new Pending(tag, listener));
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Pending pending = pendingRequests.get(requestCode);
        // Codes not issued by this object, or already answered, are ignored.
        if (pending == null) {
            return;
        }
        pendingRequests.remove(requestCode);
        // An empty grantResults, which Android delivers when the request is interrupted, counts as
        // refused, and one denied permission refuses the whole request.
        boolean allGranted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
        }
        // The pending entry has already been removed, even when there is no listener to tell.
        if (pending.listener == null) {
            return;
        }
        if (allGranted) {
            pending.listener.onPermissionsAllow(pending.tag);
        } else {
            pending.listener.onPermissionsRefused(pending.tag);
        }
    }

    private List<String> getDeniedPermissions(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
