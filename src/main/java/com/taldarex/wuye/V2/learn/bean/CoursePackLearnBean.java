/*
 * Pairs the learning record id with the course id when learning starts from a course package. It
 * is a plain Serializable holder whose strings stay null until set.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 从课程包开始学习的记录
 */
public class CoursePackLearnBean implements Serializable {

    private String learnRecordId;
    private String courseId;

    public String getLearnRecordId() {
        return learnRecordId;
    }

    public void setLearnRecordId(String learnRecordId) {
        this.learnRecordId = learnRecordId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

}
