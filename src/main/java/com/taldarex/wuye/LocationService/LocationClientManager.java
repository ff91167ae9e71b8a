package com.taldarex.wuye.LocationService;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.taldarex.wuye.LocationService.bean.LocationInfo;
import com.taldarex.wuye.V2.app.App;

/**
 * Keeps the latest position reported by the location client, started on first use.
 */
public class LocationClientManager {
    private static LocationClientManager instance;

    private final LocationClient locationClient;
    private LocationInfo currentLocation = new LocationInfo();

    private LocationClientManager() {
        locationClient = new LocationClient(App.getContext());
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                LocationInfo info = new LocationInfo();
                info.setLongitude(String.valueOf(bdLocation.getLongitude()));
                info.setLatitude(String.valueOf(bdLocation.getLatitude()));
                currentLocation = info;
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
}
