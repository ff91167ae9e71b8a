/*
 * Wraps one lazily created location client for repeated position updates. A single internal
 * listener is registered when the instance is built, and it forwards each result to whichever
 * OnLocationListener is set at that moment. setInTimeLocation sets the 5-second interval and
 * setBDLocationListener picks the receiver; both should be called before startInTimeLocation.
 * stopInTimeLocation ends the updates.
 */
package com.taldarex.wuye.Utils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.taldarex.wuye.V2.app.App;

/**
 * 实时定位：setInTimeLocation 设置连续定位，setBDLocationListener 接收每次定位结果，
 * startInTimeLocation / stopInTimeLocation 开始、停止
 */
public class LocationUtil {

    public interface OnLocationListener {
        void onReceiveLocation(BDLocation bdLocation);
    }

    private static LocationUtil instance;

    private final LocationClient locationClient;
    private OnLocationListener listener;

    private LocationUtil() {
        locationClient = new LocationClient(App.getContext());
        // The listener is registered once, in the constructor, so repeated getInstance calls never
        // add more.
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Results that arrive while no listener is set are dropped.
                if (listener != null) {
                    listener.onReceiveLocation(bdLocation);
                }
            }
        });
    }

    /**
     * synchronized, so concurrent first calls still create only one client.
     */
    public static synchronized LocationUtil getInstance() {
        if (instance == null) {
            instance = new LocationUtil();
        }
        return instance;
    }

    /** 连续定位，每 5 秒一次 */
    public void setInTimeLocation() {
        // Changing the current option keeps the client's other settings and replaces only the
        // interval.
        LocationClientOption option = locationClient.getLocOption();
        option.setScanSpan(5000);
        locationClient.setLocOption(option);
    }

    public void setBDLocationListener(OnLocationListener listener) {
        this.listener = listener;
    }

    public void startInTimeLocation() {
        locationClient.start();
    }

    public void stopInTimeLocation() {
        locationClient.stop();
    }
}
