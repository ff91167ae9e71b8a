/*
 * Foreground service that keeps periodic location reporting running. onCreate reads the upload
 * cycle from PersonLocationListener, posts the foreground notification and asks
 * QueryLocationPresenter for the user's fences. It also starts the step service if that is not
 * already running. The fences come back asynchronously in getUserLocation and are stored on
 * UploadLocationPresenter.INSTANCE. Every start command calls startLocation again. The static
 * isRestart flag, set by startAlarmService and cleared by stopAlarmService, decides whether
 * onDestroy starts the service again. The alarm helpers schedule or cancel a PendingIntent that
 * sends another start command to this service.
 */
package com.taldarex.wuye.V2.person_location.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.taldarex.wuye.LocationService.LocationClientManager;
import com.taldarex.wuye.Utils.LogUtils;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.person_location.bean.UserFence;
import com.taldarex.wuye.V2.person_location.listener.PersonLocationListener;
import com.taldarex.wuye.V2.person_location.model.PersonLocationModel;
import com.taldarex.wuye.V2.person_location.presenter.QueryLocationPresenter;
import com.taldarex.wuye.V2.person_location.presenter.UploadLocationPresenter;
import com.taldarex.wuye.V2.person_location.stepcounter.TodayStepManager;
import com.taldarex.wuye.V2.person_location.stepcounter.TodayStepService;
import com.taldarex.wuye.V2.person_location.util.LocationNotificationUtil;
import com.taldarex.wuye.V2.person_location.view.UserFenceView;
import com.taldarex.wuye.V2.system.ServiceUtil;

import java.util.List;

public class AlarmLocationService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, UserFenceView {
    private PersonLocationListener personPositionListener;
    private AlarmManager alarmManager;
    /**
     * Copied once in onCreate. A value of 0 or less stops both location start and alarm
     * scheduling.
     */
    private int cycle = 0;
    private final static String TAG = "alarmlocationservice";
    private Notification notification;
    private MediaPlayer mMediaPlayer;
    private QueryLocationPresenter userFencePresenter;
    /**
     * Static, so it outlives a single service instance within the process. Only startAlarmService
     * and stopAlarmService change it.
     */
    private static boolean isRestart;//服务销毁时是否重新启动

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i("人员作业", "初始化定位服务成功");
        UserInfoUtil.getInstance().setLoginInfoBean(null);
        personPositionListener = new PersonLocationListener();//初始化监听
        cycle = personPositionListener.getCycle();//获取上传时间间隔
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);//初始化闹钟管理器
        //获取开启前台服务通知
        notification = LocationNotificationUtil.createNotification(getApplicationContext());
        // The same id 1001 and notification are later handed to LocationClientManager in
        // startLocation.
        startForeground(1001, notification);
        userFencePresenter = new QueryLocationPresenter();
        userFencePresenter.initPresenter(new PersonLocationModel(), this);
        // The answer arrives later through getUserLocation, not as a return value.
        userFencePresenter.getUserLocation();//获取围栏
        // Skipped when the step service already runs, so a second copy is not started.
        if (!ServiceUtil.isServiceRunning(this, TodayStepService.class.getName())) {
            LogUtils.i("人员作业", "在定位服务里启动计步服务");
            TodayStepManager.startStepService(this);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d(TAG, "准备播放后台音乐");
        startPlayMusic();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d(TAG, "后台音乐播放完毕");
    }

    //收到指令后，执行定位操作
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i("人员作业", "开启定位服务成功");
        // Runs on every start, including alarm deliveries and sticky restarts, so location is
        // requested again each time.
        startLocation();
        return START_STICKY;//被杀死后由系统重新创建
    }

    public static void startAlarmService(Context context) {
        // Set before starting, so a later onDestroy will start the service again.
        isRestart = true;
        Intent intent = new Intent(context, AlarmLocationService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /*startForegroundService开启一个前台服务来执行任务，然后在一段时间（大约5秒）之后，
             **该服务必须调用startForeground（）方法来向用户展示自己，
             **否则系统将终止该服务并显示应用程序未响应（ANR）对话框*/
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    //结束service
    public static void stopAlarmService(Context context) {
        // Cleared first so that the onDestroy caused by stopService below does not restart the
        // service.
        isRestart = false;
        LocationClientManager.getInstance().stopLocation();
        Intent intent = new Intent(context, AlarmLocationService.class);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        // Same component intent and request code 0 as in startRepeatingAlarm, so this
        // PendingIntent matches the scheduled one and cancel removes it.
        PendingIntent mAlarmSender = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(mAlarmSender);
        context.stopService(intent);
    }

    public void startLocation() {
        if (cycle > 0) {//判断上传间隔大于0
            LogUtils.i("人员作业", "startLocation: " + cycle + "分钟");
            // The interval passed is a fixed 1000 * 60 = 60000 ms. cycle only decides whether
            // location starts at all, even though the log reports it in minutes.
            LocationClientManager.getInstance().startLocation(1000 * 60, 1001, notification, personPositionListener);
        }
    }

    public void startRepeatingAlarm(AlarmManager alarmManager, Context context) {
        Intent i = new Intent(context, AlarmLocationService.class);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        // Cancelling first leaves at most one pending alarm, so this schedules a single alarm that
        // replaces any earlier one.
        alarmManager.cancel(pendingIntent);
        if (cycle > 0) {//上传间隔大于0 设置定时闹钟
            // Fixed five minutes ahead, whatever the cycle value. For example, now + 300000 ms.
            long time = System.currentTimeMillis() + 1000 * 60 * 5;
            // Chooses the most exact alarm call the running API level offers: idle-capable from
            // 23, exact from 19, plain set below that.
            if (Build.VERSION.SDK_INT >= 23) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);//闹钟在低电耗模式下下一次运行
            } else if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
            }
        }
    }

    // 取消闹铃
    public static void stopRepeatingAlarm(AlarmManager alarmManager, Context context) {
        // Matches the PendingIntent built in startRepeatingAlarm, so the pending alarm is
        // cancelled.
        PendingIntent alarmSender = PendingIntent.getService(context, 0, new Intent(context, AlarmLocationService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(alarmSender);
    }

    //开始播放后台音乐
    private void startPlayMusic() {
        if (mMediaPlayer != null) {
            Log.d(TAG, "开始后台播放音乐");
            mMediaPlayer.start();
        }
    }

    //关闭后台音乐
    private void stopPlayMusic() {
        if (mMediaPlayer != null) {
            Log.d(TAG, "关闭后台播放音乐");
            mMediaPlayer.stop();
            // Released and set to null, so later stop or start calls do nothing.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void getUserLocation(List<UserFence> userFenceList) {
        // Converts the fences to LatLng points and stores them on the shared upload presenter.
        List<LatLng> latLngs = UploadLocationPresenter.INSTANCE.getLatLngs(userFenceList);
        UploadLocationPresenter.INSTANCE.setUserFenceList(latLngs);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocationClientManager.getInstance().stopLocation();
        stopPlayMusic();
        // True only when the service is being destroyed without stopAlarmService, such as by the
        // system, so the service restarts itself.
        if (isRestart) {
            startAlarmService(this);
        }
        // The fence presenter is released last, after location and playback have stopped.
        userFencePresenter.onDestroy();
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }
}
