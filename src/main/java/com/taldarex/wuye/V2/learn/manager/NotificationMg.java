/*
 * Shows download progress notifications keyed by a name. setManager records an integer flag for a
 * name, and show posts a notification only for names that have a flag. That flag serves as the
 * notification id, so later calls replace the earlier notification. It is also the request code of
 * the PendingIntent that opens MineDownloadActivity.
 */
package com.taldarex.wuye.V2.learn.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.learn.activity.MineDownloadActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载通知管理
 */
public class NotificationMg {

    /**
     * Maps each name to its flag; calling setManager again with the same name overwrites the flag.
     */
    private Map<String, Integer> mMap = new HashMap<>();
    /**
     * One builder is shared by all names, and show sets its fields again on each call.
     */
    private NotificationCompat.Builder builder;

    private static final String CHANNEL_ID = "download";

    public static NotificationMg getInstance() {
        return NotificationMgHolder.mInstance;
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * lazily under the JVM's class initialization guarantee.
     */
    private static class NotificationMgHolder {
        /**
         * 单例构造器
         */
        static final NotificationMg mInstance = new NotificationMg();
    }

    /**
     * 记录通知标识
     * @param name
     * @param flag
     */
    public void setManager(String name,int flag) {
        mMap.put(name,flag);
        NotificationManager manager = (NotificationManager) App.mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 获取NotificationManager
     * @return
     */
    public NotificationManager getManager() {
        NotificationManager  manager = (NotificationManager) App.mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager;
    }

    /**
     * A builder on the download channel, which is created first on Android 8 and later.
     */
    public NotificationCompat.Builder newBuilder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getManager().createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    App.mContext.getString(R.string.download_progress), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(App.mContext, CHANNEL_ID);
    }

    /**
     * 获取NotificationFlag
     * @param name
     * @return
     */
    public Integer getNotificationFlag(String name){
        return mMap.get(name);
    }

    /**
     * 是否有通知
     * @param name
     * @return
     */
    public boolean hasNotification(String name){
        // True only when a flag was recorded for this name; an unknown name returns false.
        if (mMap.size() > 0 && mMap.get(name) != null){
            return true;
        }
        return false;
    }

    /**
     * 通知显示
     * @param name
     * @param content
     */
    public void show(String name,String content){
        if (hasNotification(name)){
            if (builder == null) {
                builder = newBuilder();
            }
            builder.setAutoCancel(true);
            builder.setContentTitle(name);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            // hasNotification has already ensured that a flag exists, so the Integer being unboxed
            // here is non-null.
            int flag = getNotificationFlag(name);
            builder.setContentIntent(setIntent(flag));
            builder.setContentText(App.mContext.getString(R.string.download_progress) + "    " +content);
            getManager().notify(flag, builder.build());
        }
    }

    /**
     * 设置Intent
     * @param flag
     * @return
     */
    private PendingIntent setIntent(int flag){
        Intent intent = new Intent(App.mContext, MineDownloadActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(App.mContext, flag, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }
}
