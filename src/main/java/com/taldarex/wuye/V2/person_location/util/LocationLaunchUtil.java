/*
 * Static entry points that hand starting and stopping the location upload to
 * AlarmLocationService's own static methods, so callers need no reference to the service.
 */
package com.taldarex.wuye.V2.person_location.util;

import android.content.Context;

import com.taldarex.wuye.V2.person_location.service.AlarmLocationService;

/**
 * 开启和关闭人员定位上报服务（AlarmLocationService）
 */
public class LocationLaunchUtil {

    public static void startLocationService(Context context) {
        AlarmLocationService.startAlarmService(context);
    }

    public static void stopLocationService(Context context) {
        AlarmLocationService.stopAlarmService(context);
    }
}
