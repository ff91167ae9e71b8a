/*
 * Serializable holder of one leave type: its id, display name and the unit its amount is counted
 * in.
 */
package com.taldarex.wuye.V2.attendance.bean;

import java.io.Serializable;

/**
 * A leave type the user may apply for (staffmng/holiday/rule/appList).
 */
public class HolidayRulesBean implements Serializable {
    private String id;
    private String name;
    /**
     * Kept as text; nothing in this class interprets it.
     */
    private String unit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
