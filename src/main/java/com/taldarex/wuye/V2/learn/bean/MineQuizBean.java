/*
 * Holds one question entry by id, title, content, type name and creation time, plus replyNum.
 * Every value is stored as given. replyNum is an int that defaults to 0 and is not counted from
 * any list here, so it changes only through setReplyNum, and an unset count looks the same as zero
 * replies.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 我的提问
 */
public class MineQuizBean implements Serializable {

    private String id;
    private String title;
    private String content;
    private String typeName;
    private String createTime;
    private int replyNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

}
