/*
 * Holds the outcome of finishing a course: its course id, learn status and reward. All three are
 * kept as strings with no parsing, so they are compared or shown as text and read null when unset.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 学习完成的结果
 */
public class CourseLearnCompleteBean implements Serializable {

    private String courseId;
    private String learnStatus;
    private String reward;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getLearnStatus() {
        return learnStatus;
    }

    public void setLearnStatus(String learnStatus) {
        this.learnStatus = learnStatus;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

}
