/*
 * Holds one course package's id, name, description and its courses as CourseMoreItemBean entries.
 * The accessors store and return values with no checks.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程包详情
 */
public class CoursePackDetailBean implements Serializable {

    private String id;
    private String packageName;
    private String description;
    /**
     * Returned as the same list object that was set, with no copy made, so changes made through
     * the getter reach this bean.
     */
    private List<CourseMoreItemBean> courseList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<CourseMoreItemBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseMoreItemBean> courseList) {
        this.courseList = courseList;
    }

}
