/*
 * Builds a new notification on each call for the foreground location service, using
 * NotificationUtils' channel builder.
 */
package com.taldarex.wuye.V2.person_location.util;

import android.app.Notification;
import android.content.Context;

import com.taldarex.wuye.Utils.NotificationUtils;

/**
 * 人员定位前台服务的通知
 */
public class LocationNotificationUtil {

    public static Notification createNotification(Context context) {
        return new NotificationUtils(context).getAndroidChannelNotification("人员定位", "正在上报位置").build();
    }
}
