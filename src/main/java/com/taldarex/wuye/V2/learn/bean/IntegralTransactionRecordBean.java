/*
 * Records one credit order: its id, the item's id, name and cover link as text, a state string, a
 * creation time and two counts. It only stores values; the state is free text, so comparing it
 * with known states is the caller's job.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 积分订单
 */
public class IntegralTransactionRecordBean implements Serializable {

    private String id;
    private String commodityId;
    private String commodityName;
    private String coverLink;
    private String state;
    private String createTime;
    /**
     * buyNum and paymentNum are independent ints. paymentNum is not computed from buyNum and any
     * unit price, so 2 items at 50 each show a payment of 100 only if that value was set.
     */
    private int buyNum;
    private int paymentNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCoverLink() {
        return coverLink;
    }

    public void setCoverLink(String coverLink) {
        this.coverLink = coverLink;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getPaymentNum() {
        return paymentNum;
    }

    public void setPaymentNum(int paymentNum) {
        this.paymentNum = paymentNum;
    }

}
