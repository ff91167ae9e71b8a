/*
 * Holds one course list entry: its id, name, cover link, lecturer name, type name, learn count and
 * learning progress. Several list and page beans here share it as their item type, so changing a
 * field affects all of them. Accessors read and write fields directly.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 课程列表项
 */
public class CourseMoreItemBean implements Serializable {

    private String id;
    private String courseName;
    private String coverLink;
    private String lecturerName;
    private String typeName;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int learnNum;
    /**
     * Kept as a string, not a number, so any parsing or formatting is left to whoever shows it.
     */
    private String learnProgress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoverLink() {
        return coverLink;
    }

    public void setCoverLink(String coverLink) {
        this.coverLink = coverLink;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getLearnNum() {
        return learnNum;
    }

    public void setLearnNum(int learnNum) {
        this.learnNum = learnNum;
    }

    public String getLearnProgress() {
        return learnProgress;
    }

    public void setLearnProgress(String learnProgress) {
        this.learnProgress = learnProgress;
    }

}
