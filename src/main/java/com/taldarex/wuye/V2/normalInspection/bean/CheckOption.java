/*
 * Stored via LitePalSupport and Serializable. When an option is tapped,
 * PointStandardContentAdapter turns its long id into text with String.valueOf and copies its name
 * and abnormal flag onto the check item. clone makes a shallow copy.
 */
package com.taldarex.wuye.V2.normalInspection.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * An option of a "选择" check item; abnormal marks the options that count as a fault.
 */
public class CheckOption extends LitePalSupport implements Serializable, Cloneable {
    private long id;
    private String name;
    private boolean abnormal;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAbnormal() {
        return abnormal;
    }

    public void setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
    }

    @Override
    public CheckOption clone() throws CloneNotSupportedException {
        return (CheckOption) super.clone();
    }
}
