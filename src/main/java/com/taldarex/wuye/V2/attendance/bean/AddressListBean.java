package com.taldarex.wuye.V2.attendance.bean;

import java.io.Serializable;

/**
 * A clock-in point: a polygon vertex, or a circle centre with its radius in metres.
 */
public class AddressListBean implements Serializable {
    private String latitude;
    private String longitude;
    private int effectiveRange;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getEffectiveRange() {
        return effectiveRange;
    }

    public void setEffectiveRange(int effectiveRange) {
        this.effectiveRange = effectiveRange;
    }
}
