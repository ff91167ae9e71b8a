/*
 * Holds a course's introduction and its lecturer's name and introduction, keyed by courseId;
 * CourseDetailZipBean carries it as one of its three parts.
 */
package com.taldarex.wuye.V2.login.bean;

import java.io.Serializable;

/**
 * 课程简介
 */
public class CourseIntroduceBean implements Serializable {

    /**
     * Identifies the course; nothing here checks that it matches the other parts of a
     * CourseDetailZipBean.
     */
    private String courseId;
    private String introduction;
    private String lecturerName;
    private String lecturerIntroduction;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public String getLecturerIntroduction() {
        return lecturerIntroduction;
    }

    public void setLecturerIntroduction(String lecturerIntroduction) {
        this.lecturerIntroduction = lecturerIntroduction;
    }

}
