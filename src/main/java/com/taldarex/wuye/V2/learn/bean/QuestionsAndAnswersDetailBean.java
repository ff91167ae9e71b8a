/*
 * Holds the full view of one question: identifying and text fields, the author's id and name,
 * creation time, praise and reply counts, two flags (collection and praise) and a list of image
 * strings. Everything is stored as given, and none of the counts is recomputed when a flag
 * changes.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问题详情
 */
public class QuestionsAndAnswersDetailBean implements Serializable {

    private String id;
    private String title;
    private String content;
    private String typeName;
    private String createUserId;
    private String createUserName;
    private String createTime;
    private int praiseNum;
    private int replyNum;
    /**
     * collection and praise are primitive booleans, so an unset flag reads false. setPraise leaves
     * praiseNum untouched, so a caller showing 7 praises must also call setPraiseNum(8) when
     * praise goes from false to true.
     */
    private boolean collection;
    private boolean praise;
    /**
     * images stays null until set, so callers need to handle both null and an empty list before
     * iterating.
     */
    private List<String> images;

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

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

}
