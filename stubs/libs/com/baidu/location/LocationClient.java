/*
 * Stand-in for the Baidu location SDK com.baidu.location.LocationClient: there is no GPS device, so
 * every fix reports the position set by the Java system properties wuye.lat / wuye.lng (defaults
 * 22.5431, 114.0579) and the address wuye.address (default 深圳市福田区), as a network fix of
 * radius 10 m. start() delivers a fix to the registered listeners on the main looper, then one
 * every scan span while started (scan span >= 1000 ms); requestLocation() delivers one more while
 * started.
 */
package com.baidu.location;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            deliver();
            if (option.scanSpan >= 1000) {
                mainHandler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(scan);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(scan);
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        mainHandler.post(this::deliver);
        return 0;
    }

    public void enableLocInForeground(int id, Notification notification) {
    }

    public void disableLocInForeground(boolean removeNotification) {
    }

    private void deliver() {
        if (!started) {
            return;
        }
        String address = System.getProperty("wuye.address", "深圳市福田区");
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(System.getProperty("wuye.lat", "22.5431")));
        location.setLongitude(Double.parseDouble(System.getProperty("wuye.lng", "114.0579")));
        location.setRadius(10f);
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setAddrStr(address);
        location.setAddressParts("", "", "", address);
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
