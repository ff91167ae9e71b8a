/*
 * Reports whether a service with exactly the given class name is in the running-services list that
 * the system returns. The first match returns true.
 */
package com.taldarex.wuye.V2.system;

import android.app.ActivityManager;
import android.content.Context;

/**
 * 按类名判断本应用的某个服务是否在运行
 */
public class ServiceUtil {

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
