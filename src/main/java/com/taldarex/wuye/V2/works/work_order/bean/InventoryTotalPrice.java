/*
 * Read-only result of an amount calculation for a stock quantity: unit prices with and without
 * tax, the rate, the amounts and the taxes, all doubles that stay 0 when not filled.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 按数量算出的金额（inventory/stock/out/bill/clause/moneyCalculate）
 */
public class InventoryTotalPrice implements Serializable {
    private double price;
    private double taxPrice;
    /**
     * No relation between rate, amounts and taxes is computed or checked here; each value is taken
     * as given.
     */
    private double taxRate;
    private double amount;
    private double taxAmount;
    private double taxes;

    public double getPrice() {
        return price;
    }

    public double getTaxPrice() {
        return taxPrice;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public double getAmount() {
        return amount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getTaxes() {
        return taxes;
    }
}
