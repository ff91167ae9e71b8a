/*
 * Holds one course package's id, name, cover link and course count, each behind a plain accessor.
 * It holds no course list, unlike CoursePackDetailBean.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 课程包
 */
public class CoursePackBean implements Serializable {

    private String id;
    private String packageName;
    private String coverLink;
    /**
     * Primitive int, 0 when unset, and set separately from any list of courses.
     */
    private int courseNum;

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

    public String getCoverLink() {
        return coverLink;
    }

    public void setCoverLink(String coverLink) {
        this.coverLink = coverLink;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

}
