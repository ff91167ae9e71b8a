/*
 * Extends BaseView with one callback, reinforceRecallBill, that hands the implementer a String
 * message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface ReinforceRecallBillView extends BaseView {
    void reinforceRecallBill(String message);
}
