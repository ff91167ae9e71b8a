package com.taldarex.wuye.LocationService.bean;

import java.io.Serializable;

/**
 * A position as the requests send it: longitude and latitude as text ("" while unknown), with the
 * address, the fix type (61 GPS, 161 network) and the accuracy radius in metres.
 */
public class LocationInfo implements Serializable {
    private String longitude = "";
    private String latitude = "";
    private String address = "";
    private int locType;
    private float radius;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
