/*
 * Start-only service: onBind returns null, so it cannot be bound, and START_STICKY asks the system
 * to recreate it if it is killed.
 */
package com.taldarex.wuye.V2.person_location.stepcounter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 计步服务：定位服务启动它并按类名查它是否在运行；第一版代码里没有读取步数的地方
 */
public class TodayStepService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
