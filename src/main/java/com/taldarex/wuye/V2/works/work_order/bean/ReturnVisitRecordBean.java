/*
 * One return-visit record of a work order with content, creation time and creator name, the same
 * shape as TrackRecordBean without the phone fields.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 工单的一条回访记录
 */
public class ReturnVisitRecordBean implements Serializable {
    private String content;
    /**
     * Kept as text; no date parsing happens here.
     */
    private String createTime;
    private String createUserName;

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

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }
}
