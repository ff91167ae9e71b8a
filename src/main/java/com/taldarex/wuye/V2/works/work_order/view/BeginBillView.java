/*
 * Extends BaseView with one callback, beginBill, that hands the implementer a String message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface BeginBillView extends BaseView {
    void beginBill(String message);
}
