/*
 * Extends BaseView with one callback, receiveBill, that hands the implementer a String message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface ReceiveBillView extends BaseView {
    void receiveBill(String message);
}
