package com.taldarex.wuye.LocationService.listener;

import com.taldarex.wuye.LocationService.bean.LocationInfo;

/**
 * Receives each position the location client reports.
 */
public interface AbstractLocationListener {
    void onReceiveLocation(LocationInfo locationInfo);
}
