/*
 * Holds one entry with its own id, the issueId of the question it belongs to, a title, content and
 * creation time, all as strings. No field is checked or converted, so each stays null until set,
 * and createTime must be parsed by the caller before any date arithmetic.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 我的采纳
 */
public class MineAdoptBean implements Serializable {

    private String id;
    private String issueId;
    private String title;
    private String content;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
