package com.taldarex.wuye.V2.attendance.bean;

import java.io.Serializable;

/**
 * One field of an application form: label and value.
 */
public class MapBean implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
