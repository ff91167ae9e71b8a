/*
 * Holds one area's name and numeric code for province, city or county choices. It implements
 * Serializable, so it can be put into an Intent or Bundle.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 省、市、县地址
 */
public class Address implements Serializable {

    private String area_name;
    private int area_code;

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public int getArea_code() {
        return area_code;
    }

    public void setArea_code(int area_code) {
        this.area_code = area_code;
    }

}
