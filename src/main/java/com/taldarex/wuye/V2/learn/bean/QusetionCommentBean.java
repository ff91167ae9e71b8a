/*
 * Holds one answer to a question: its id, the issueId it belongs to, content, author id and name,
 * creation time, a praise count and two flags, adopt and praise. Values are only stored; nothing
 * here keeps praiseNum in step with praise or limits how many answers to an issue are adopted.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 回答
 */
public class QusetionCommentBean implements Serializable {

    private String id;
    private String issueId;
    private String content;
    private String createUserId;
    private String createUserName;
    private String createTime;
    /**
     * praiseNum, adopt and praise default to 0, false and false when never set. When praise turns
     * true, praiseNum moves from 3 to 4 only if setPraiseNum(4) is called.
     */
    private int praiseNum;
    private boolean adopt;
    private boolean praise;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public boolean isAdopt() {
        return adopt;
    }

    public void setAdopt(boolean adopt) {
        this.adopt = adopt;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

}
