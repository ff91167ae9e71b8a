/*
 * Groups the punch records for one date: a count, the date as an unparsed string, and a list of
 * detail beans, all exposed through plain accessors.
 */
package com.taldarex.wuye.V2.attendance.bean;

import java.io.Serializable;
import java.util.List;

public class PunchTimeBean implements Serializable{

    private int number;
    private String date;
    /**
     * The setter stores the caller's list itself and the getter returns that same list, so this is
     * null until set.
     */
    private List<PunchTimeDetailBean> punchTimeDetailVos;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<PunchTimeDetailBean> getPunchTimeDetailVos() {
        return punchTimeDetailVos;
    }

    public void setPunchTimeDetailVos(List<PunchTimeDetailBean> punchTimeDetailVos) {
        this.punchTimeDetailVos = punchTimeDetailVos;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
