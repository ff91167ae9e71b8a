/*
 * Runs as a started foreground service that cannot be bound, keeping a visible notification shown
 * for receiving push messages. startNotificationService starts it only when ServiceUtil reports it
 * is not already running. onStartCommand then builds the notification and promotes the service to
 * the foreground, while stopNotificationService and onDestroy undo this.
 */
package com.taldarex.wuye.V2.system.Jpush;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.LogUtils;
import com.taldarex.wuye.Utils.NotificationUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.main.activity.MainActivity;
import com.taldarex.wuye.V2.system.ServiceUtil;

public class ForegroundService extends Service {
    private static final String TAG  = ForegroundService.class.getSimpleName() ;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent i, int flags, int in) {
        LogUtils.d(TAG,"onStartCommand");
        Notification notification = null ;
        // On Android O and later the notification comes from the channel builder in
        // NotificationUtils, since notifications there need a channel. Older versions build one
        // directly that opens MainActivity when tapped.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationUtils notificationUtils = new NotificationUtils(App.getMyApplication()) ;
            notification = notificationUtils.getAndroidChannelNotification(
                    "适配接收推送信息","开启前台服务").build() ;
        }else{
            Notification.Builder builder = new Notification.Builder(App.getMyApplication()) ;
            Intent nfIntent = new Intent(App.getMyApplication(), MainActivity.class) ;
            builder.setContentIntent(PendingIntent.getActivity(App.getMyApplication(),0,nfIntent,0))
                    .setContentTitle("适配接收推送信息")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText("开启前台服务")
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis());
            notification = builder.build() ;
        }
        // Setting defaults after build replaces whatever defaults the builder set, leaving only
        // the default sound.
        notification.defaults = Notification.DEFAULT_SOUND ;
        // startForeground runs on every start command with the same id, so repeated starts update
        // one notification instead of adding more.
        startForeground(110,notification);
        return super.onStartCommand(i, flags, in);
    }

    public static void startNotificationService(Context context) {
        if (!ServiceUtil.isServiceRunning(context, ForegroundService.class.getName())) {
            Intent intent = new Intent(context, ForegroundService.class);
            // 26 is Android O. From that version on, a service started this way must call
            // startForeground within a short time limit, and onStartCommand does so.
            if(Build.VERSION.SDK_INT < 26){
                context.startService(intent);
            }else{
                context.startForegroundService(intent);
            }
        }
    }
    /**
     * 停止服务
     *
     * @param context
     */
    public static void stopNotificationService(Context context) {
        if (ServiceUtil.isServiceRunning(context, ForegroundService.class.getName())) {
            context.stopService(new Intent(context, ForegroundService.class));
        }
    }
    @Override
    public void onDestroy() {
        // Passing true also removes the notification that startForeground put up.
        stopForeground(true);
        super.onDestroy();
    }
}
