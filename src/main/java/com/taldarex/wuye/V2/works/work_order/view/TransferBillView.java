/*
 * Extends BaseView with one callback, transferBill, that hands the implementer a String message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface TransferBillView extends BaseView {
    void transferBill(String message);
}
