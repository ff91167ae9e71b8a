/*
 * Serializable holder for one current handler of a work order: an id and a display name, both null
 * until set.
 */
package com.taldarex.wuye.V2.works.work_order.bean;

import java.io.Serializable;

/**
 * 工单当前的一个处理人
 */
public class CurrentHandlerBean implements Serializable {
    /**
     * Pairs with handlerName; each can be set alone.
     */
    private String handlerId;
    private String handlerName;

    public String getHandlerId() {
        return handlerId;
    }

    public void setHandlerId(String handlerId) {
        this.handlerId = handlerId;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }
}
