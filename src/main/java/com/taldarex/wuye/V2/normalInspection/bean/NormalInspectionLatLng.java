/*
 * Holds one named map point. Latitude and longitude are kept as strings, so a caller that plots
 * them has to parse them and handle null or text that is not a number.
 */
package com.taldarex.wuye.V2.normalInspection.bean;

import java.io.Serializable;

/**
 * One point of an inspection route on the map.
 */
public class NormalInspectionLatLng implements Serializable {
    private String objName;
    private String latitude;
    private String longitude;

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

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
}
