package com.taldarex.wuye.V2.normalInspection.bean;

import java.io.Serializable;
import org.litepal.crud.LitePalSupport;

/**
 * An abnormal event still being handled, offered when a point is marked abnormal.
 */
public class AbnormalEvent extends LitePalSupport implements Serializable {
    private long id;
    private String name;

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
}
