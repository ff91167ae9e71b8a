package com.taldarex.wuye.LocationService;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.taldarex.wuye.LocationService.bean.LocationInfo;
import com.taldarex.wuye.LocationService.listener.AbstractLocationListener;
import com.taldarex.wuye.V2.app.App;

/**
 * Keeps the latest position reported by the location client, started on first use; a screen may
 * also ask for repeated fixes (startLocation), which go to its listener until stopLocation.
 */
public class LocationClientManager {
    private static LocationClientManager instance;

    private final LocationClient locationClient;
    private LocationInfo currentLocation = new LocationInfo();
    private AbstractLocationListener listener;

    private LocationClientManager() {
        locationClient = new LocationClient(App.getContext());
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                LocationInfo info = new LocationInfo();
                info.setLongitude(String.valueOf(bdLocation.getLongitude()));
                info.setLatitude(String.valueOf(bdLocation.getLatitude()));
                info.setAddress(bdLocation.getAddrStr());
                info.setLocType(bdLocation.getLocType());
                info.setRadius(bdLocation.getRadius());
                currentLocation = info;
                if (listener != null) {
                    listener.onReceiveLocation(info);
                }
            }
        });
        locationClient.start();
    }

    public static synchronized LocationClientManager getInstance() {
        if (instance == null) {
            instance = new LocationClientManager();
        }
        return instance;
    }

    /**
     * The latest position; empty values until the client has reported one.
     */
    public LocationInfo getCurrentLocation() {
        return currentLocation;
    }

    /**
     * Fixes every scanSpan milliseconds go to the listener.
     */
    public void startLocation(int scanSpan, AbstractLocationListener listener) {
        this.listener = listener;
        LocationClientOption option = locationClient.getLocOption();
        option.setScanSpan(scanSpan);
        locationClient.setLocOption(option);
        reStart();
    }

    /**
     * As startLocation(scanSpan, listener), the client running as the foreground service that posts
     * this notification.
     */
    public void startLocation(int scanSpan, int notifyId, Notification notification, AbstractLocationListener listener) {
        locationClient.enableLocInForeground(notifyId, notification);
        startLocation(scanSpan, listener);
    }

    /**
     * Fixes go to the listener (one fix at a time, until stopLocation).
     */
    public void startLocation(AbstractLocationListener listener) {
        startLocation(0, listener);
    }

    /**
     * A new fix for getCurrentLocation (the listener, if any, stays).
     */
    public void startLocation() {
        reStart();
    }

    public void reStart() {
        locationClient.stop();
        locationClient.start();
    }

    public boolean isStart() {
        return locationClient.isStarted();
    }

    public void stopLocation() {
        listener = null;
        locationClient.stop();
    }

    public static boolean checkLocationPermission() {
        return ContextCompat.checkSelfPermission(App.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestLocationPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
    }
}
