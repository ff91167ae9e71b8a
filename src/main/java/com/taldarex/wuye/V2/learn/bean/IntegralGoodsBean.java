/*
 * Describes one exchangeable item by id, name, cover link and description, plus two int counts,
 * present and stock. Values are stored as given, with no check on them.
 */
package com.taldarex.wuye.V2.learn.bean;

import java.io.Serializable;

/**
 * 积分商品
 */
public class IntegralGoodsBean implements Serializable {

    private String id;
    private String commodityName;
    private String coverLink;
    private String description;
    /**
     * present and stock default to 0 when never set; nothing here lowers stock or compares it with
     * a requested amount, so any such rule lives with the caller.
     */
    private int present;
    private int stock;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPresent() {
        return present;
    }

    public void setPresent(int present) {
        this.present = present;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

}
