/*
 * Extends BaseView with one callback, transferRecallBill, that hands the implementer a String
 * message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface TransferRecallBillView extends BaseView {
    void transferRecallBill(String message);
}
