/*
 * Builds notification builders for foreground services. On API 26 and above, a builder must name a
 * channel, so the channel is created first; on earlier versions, the plain constructor is used.
 */
package com.taldarex.wuye.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import com.taldarex.wuye.R;

/**
 * 前台服务的通知：API 26起先建通知渠道
 */
public class NotificationUtils extends ContextWrapper {

    private static final String CHANNEL_ID = "taldarex_service";
    private static final String CHANNEL_NAME = "后台服务";

    public NotificationUtils(Context base) {
        super(base);
    }

    public Notification.Builder getAndroidChannelNotification(String title, String content) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not add a second one, so calling
            // this repeatedly is harmless. Low importance means the notification makes no sound.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true);
    }
}
