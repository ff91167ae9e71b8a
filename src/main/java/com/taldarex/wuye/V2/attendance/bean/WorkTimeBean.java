/*
 * Serializable id-and-name pair for one shift; id is a boxed Long, so it can be null.
 */
package com.taldarex.wuye.V2.attendance.bean;

import java.io.Serializable;

/**
 * A shift the user may choose (staffmng/attendance/work/getMyWork).
 */
public class WorkTimeBean implements Serializable {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
