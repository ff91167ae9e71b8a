/*
 * Pairs a learning record id with its course id when a chapter is started. It is a plain
 * Serializable holder whose strings stay null until set.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 开始学习章节的记录
 */
public class CourseBeginLearnBean implements Serializable {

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
