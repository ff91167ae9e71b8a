/*
 * Serializable follow-up record of a work order: content, follow time and the creator's name, all
 * strings with plain getters and setters.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 工单的一条跟进记录
 */
public class FollowRecordBean implements Serializable {
    private String content;
    /**
     * Kept as a string; no parsing or formatting happens here, so it is shown as stored.
     */
    private String followTime;
    private String createUserName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }
}
