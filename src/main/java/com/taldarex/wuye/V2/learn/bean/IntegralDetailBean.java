/*
 * Holds one credit entry: id, description, creation time as text and a credit amount. credit is an
 * int that defaults to 0 if never set, and nothing here restricts its sign, so both positive and
 * negative amounts are stored as given.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 积分明细
 */
public class IntegralDetailBean implements Serializable {

    private String id;
    private String description;
    private String createTime;
    private int credit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

}
