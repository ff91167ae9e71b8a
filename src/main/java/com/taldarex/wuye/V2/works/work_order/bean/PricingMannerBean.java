/*
 * Read-only holder of a warehouse's stock-out pricing manner string, null when not filled.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 仓库详情里的出库计价方式（inventory/store/house/details）
 */
public class PricingMannerBean implements Serializable {
    private String storeOutPricingManner;

    public String getStoreOutPricingManner() {
        return storeOutPricingManner;
    }
}
