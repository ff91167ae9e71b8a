/*
 * Holds the id, title, cover link and target link of one carousel item, each behind a plain getter
 * and setter with no checks. Unset fields stay null. It implements Serializable, so an instance
 * can go into an Intent or Bundle.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 学习首页轮播图
 */
public class BannerBean implements Serializable {

    private String id;
    private String title;
    private String coverLink;
    private String linkUrl;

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

    public String getCoverLink() {
        return coverLink;
    }

    public void setCoverLink(String coverLink) {
        this.coverLink = coverLink;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

}
