package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * Reply bean of a SaasService endpoint; members come with the screens that read them.
 */
public class HouseOwnerBean implements Serializable {

    private String customerId;
    private String customer;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomer() {
        return customer;
    }

    @Override
    public String toString() {
        return customer;
    }
}
