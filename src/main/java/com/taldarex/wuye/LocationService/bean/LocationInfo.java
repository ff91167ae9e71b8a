package com.taldarex.wuye.LocationService.bean;

/**
 * A position as the requests send it: longitude and latitude as text ("" while unknown).
 */
public class LocationInfo {
    private String longitude = "";
    private String latitude = "";

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
