/*
 * Extends BaseView with two String callbacks, so the refund count arrives as text.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface RefundBillView extends BaseView {

     void refundBill(String message);

    void getTodayAllowRefundTimes(String data);
}
