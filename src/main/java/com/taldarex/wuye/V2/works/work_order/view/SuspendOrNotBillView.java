/*
 * Extends BaseView with one callback, suspendOrNotBill, that hands the implementer a String
 * message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface SuspendOrNotBillView extends BaseView {
    void suspendOrNotBill(String message);
}
