/*
 * Describes one chapter of a course. CourseCatalogueModel.getFileInfo reads type, videoUrl, pdfUrl
 * and name from it to pick a download URL and local file name.
 */
package com.taldarex.wuye.V2.login.bean;

import java.io.Serializable;

/**
 * 课程章节（视频、PDF或图文）
 */
public class CourseDirectoryVOListBean implements Serializable {

    /**
     * id names this chapter; courseId names the course it belongs to.
     */
    private String id;
    private String courseId;
    /**
     * Also the base of the local file name, so two chapters with the same name and extension map
     * to the same file.
     */
    private String name;
    /**
     * Compared with the video literal: a match selects videoUrl, any other value, null included,
     * selects pdfUrl.
     */
    private String type;
    private String videoUrl;
    private String pdfUrl;
    private String content;
    private String learnRecordId;
    private String learnStatus;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLearnRecordId() {
        return learnRecordId;
    }

    public void setLearnRecordId(String learnRecordId) {
        this.learnRecordId = learnRecordId;
    }

    public String getLearnStatus() {
        return learnStatus;
    }

    public void setLearnStatus(String learnStatus) {
        this.learnStatus = learnStatus;
    }

}
