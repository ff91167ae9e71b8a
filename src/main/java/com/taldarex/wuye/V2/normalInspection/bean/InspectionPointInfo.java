/*
 * A plain serializable holder with no logic. Being Serializable, a row's object can be sent as the
 * "point" extra to the binding screen. PointBindingAdapter joins the non-empty objName and
 * objLocaltion with "/", shows objCode, and treats a null or empty latitude as unbound.
 */
package com.taldarex.wuye.V2.normalInspection.bean;

import java.io.Serializable;

/**
 * An inspection point as listed for location binding.
 */
public class InspectionPointInfo implements Serializable {
    private String id;
    private String objName;
    private String objCode;
    private String objLocaltion;
    private String projectName;
    /**
     * Coordinates are kept as text; latitude "31.2" with longitude "121.5" is shown as
     * "31.2,121.5".
     */
    private String latitude;
    private String longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public String getObjCode() {
        return objCode;
    }

    public void setObjCode(String objCode) {
        this.objCode = objCode;
    }

    public String getObjLocaltion() {
        return objLocaltion;
    }

    public void setObjLocaltion(String objLocaltion) {
        this.objLocaltion = objLocaltion;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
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
