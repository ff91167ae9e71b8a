package com.taldarex.wuye.V2.person_location.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 开启和关闭人员定位上报服务（AlarmLocationService）
 * 服务按类名启动：退出登录(LogoutUtil)在基础层里也要关闭它，不依赖定位模块的编译
 */
public class LocationLaunchUtil {

    private static final String SERVICE_CLASS = "com.taldarex.wuye.V2.person_location.service.AlarmLocationService";

    private static Intent getServiceIntent(Context context) {
        return new Intent().setComponent(new ComponentName(context.getPackageName(), SERVICE_CLASS));
    }

    public static void startLocationService(Context context) {
        context.startService(getServiceIntent(context));
    }

    public static void stopLocationService(Context context) {
        context.stopService(getServiceIntent(context));
    }
}
