/*
 * Reports whether the GPS location provider is on, treating a missing LocationManager as off. It
 * can also open the system location settings so the user can switch GPS on or off.
 */
package com.taldarex.wuye.Utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * GPS 开关状态与系统定位设置页
 */
public class WifiGPSUtil {

    public static boolean isGPSEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void openGPS(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
