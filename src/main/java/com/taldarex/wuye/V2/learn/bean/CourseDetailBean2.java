/*
 * Holds one course's detail: its id, name, cover link, lecturer name and id, learning record id, a
 * learn count and whether it is collected. Each accessor reads or writes its field directly, with
 * no checks. Strings default to null, the count to 0 and the collection flag to false. It
 * implements Serializable, so an instance can be passed in an Intent or Bundle.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 课程详情
 */
public class CourseDetailBean2 implements Serializable {

    private String id;
    private String courseName;
    private String coverLink;
    private String lecturerName;
    private String lecturerId;
    private String learnRecordId;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int learnNum;
    /**
     * Reads false until set.
     */
    private boolean collection;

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

    public String getLecturerId() {
        return lecturerId;
    }

    public void setLecturerId(String lecturerId) {
        this.lecturerId = lecturerId;
    }

    public String getLearnRecordId() {
        return learnRecordId;
    }

    public void setLearnRecordId(String learnRecordId) {
        this.learnRecordId = learnRecordId;
    }

    public int getLearnNum() {
        return learnNum;
    }

    public void setLearnNum(int learnNum) {
        this.learnNum = learnNum;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

}
