/*
 * Row model stored locally through LitePal, which maps these fields to a table: a state flag and
 * the date string it belongs to.
 */
package com.taldarex.wuye.V2.attendance.bean;

import org.litepal.crud.LitePalSupport;

/**
 * Whether the user is clocked in (saved on each day's detail load).
 */
public class AttendanceStateBean extends LitePalSupport {
    /**
     * Serves as the row's primary key under LitePal.
     */
    private int id;
    private boolean state;
    private String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
