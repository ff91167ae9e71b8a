/*
 * Read-only description of one stock item that can be issued: ids, code, name, spec, primary unit,
 * prices and quantity, with no setters, so it is filled only reflectively.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 仓库里可出库的一种物料（inventory/stock/quantity/pageOnStockOut）
 */
public class InventoryDocBean implements Serializable {
    private String inventoryDocId;
    private String inventoryDocCode;
    private String inventoryDocName;
    private String inventoryTypeId;
    private String spec;
    private String unitPrimaryId;
    private String unitPrimaryName;
    /**
     * price and taxPrice are two separate doubles; no tax arithmetic happens in this bean.
     */
    private double price;
    private double taxPrice;
    /**
     * A double, so fractional stock fits, unlike MaterialRecordBean, which keeps its quantity as a
     * string.
     */
    private double quantity;

    public String getInventoryDocId() {
        return inventoryDocId;
    }

    public String getInventoryDocCode() {
        return inventoryDocCode;
    }

    public String getInventoryDocName() {
        return inventoryDocName;
    }

    public String getInventoryTypeId() {
        return inventoryTypeId;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnitPrimaryId() {
        return unitPrimaryId;
    }

    public String getUnitPrimaryName() {
        return unitPrimaryName;
    }

    public double getPrice() {
        return price;
    }

    public double getTaxPrice() {
        return taxPrice;
    }

    public double getQuantity() {
        return quantity;
    }
}
