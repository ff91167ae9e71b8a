/*
 * Mutable row of a material used on a work order: item identity, unit, quantity and money fields,
 * plus the warehouse and stock-out bill it came from. Unlike InventoryDocBean, every field has a
 * setter, so a row can be built or edited in code. The quantity is a string while prices and
 * amounts are doubles, so any amount computed from it needs the quantity parsed first; no
 * computation happens in this class.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 工单已用物料的一行（workbill/bill/material/getBillMaterialList）
 */
public class MaterialRecordBean implements Serializable {
    /**
     * Identifies the stock item; code and name are stored separately and are not looked up from
     * this id.
     */
    private String inventoryDocId;
    private String inventoryDocCode;
    private String inventoryDocName;
    /**
     * Named invTypeId here but inventoryTypeId in InventoryDocBean, so code copying between the
     * two must map this field explicitly.
     */
    private String invTypeId;
    private String spec;
    private String unitPrimaryId;
    private String unitPrimaryName;
    /**
     * Starts as an empty string rather than null, so a fresh row shows blank; code that parses it
     * must handle "" as well as text that is not a number.
     */
    private String quantity = "";
    /**
     * This and the money fields below default to 0.0 and are stored as given, with no rounding or
     * cross-check.
     */
    private double price;
    private double taxPrice;
    private double taxRate;
    private double amount;
    private double taxAmount;
    private double taxes;
    /**
     * Warehouse the material is issued from; null until set.
     */
    private String storeHouseId;
    /**
     * Stock-out bill this row belongs to; null until set.
     */
    private String stockOutBillId;

    public String getInventoryDocId() {
        return inventoryDocId;
    }

    public void setInventoryDocId(String inventoryDocId) {
        this.inventoryDocId = inventoryDocId;
    }

    public String getInventoryDocCode() {
        return inventoryDocCode;
    }

    public void setInventoryDocCode(String inventoryDocCode) {
        this.inventoryDocCode = inventoryDocCode;
    }

    public String getInventoryDocName() {
        return inventoryDocName;
    }

    public void setInventoryDocName(String inventoryDocName) {
        this.inventoryDocName = inventoryDocName;
    }

    public String getInvTypeId() {
        return invTypeId;
    }

    public void setInvTypeId(String invTypeId) {
        this.invTypeId = invTypeId;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getUnitPrimaryId() {
        return unitPrimaryId;
    }

    public void setUnitPrimaryId(String unitPrimaryId) {
        this.unitPrimaryId = unitPrimaryId;
    }

    public String getUnitPrimaryName() {
        return unitPrimaryName;
    }

    public void setUnitPrimaryName(String unitPrimaryName) {
        this.unitPrimaryName = unitPrimaryName;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Any string is accepted, including null or non-numeric text; nothing is validated.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(double taxPrice) {
        this.taxPrice = taxPrice;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public double getTaxes() {
        return taxes;
    }

    public void setTaxes(double taxes) {
        this.taxes = taxes;
    }

    public String getStoreHouseId() {
        return storeHouseId;
    }

    public void setStoreHouseId(String storeHouseId) {
        this.storeHouseId = storeHouseId;
    }

    public String getStockOutBillId() {
        return stockOutBillId;
    }

    public void setStockOutBillId(String stockOutBillId) {
        this.stockOutBillId = stockOutBillId;
    }
}
