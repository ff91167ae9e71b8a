/*
 * Holds one learning record as five strings, each with a getter and setter and no checks or
 * conversion, so every field is null until it is set.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 学习记录
 */
public class CourseRecordBean implements Serializable {

    private String id;
    private String courseId;
    private String courseName;
    /**
     * learnStatus and createTime are plain text here, so any status comparison or date ordering is
     * left to the caller.
     */
    private String learnStatus;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getLearnStatus() {
        return learnStatus;
    }

    public void setLearnStatus(String learnStatus) {
        this.learnStatus = learnStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
