/*
 * Pairs an id with a display name for one course type; both are plain strings that stay null until
 * their setters run.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 课程类型
 */
public class CourseTypeBean implements Serializable {

    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

}
