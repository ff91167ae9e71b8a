package com.taldarex.wuye.V2.normalInspection.bean;

import java.io.Serializable;

/**
 * A colleague a task can be dispatched or transferred to.
 */
public class ContactPerson implements Serializable {
    private String id;
    private String name;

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
}
