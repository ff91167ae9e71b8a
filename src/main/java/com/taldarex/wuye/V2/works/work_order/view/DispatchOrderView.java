/*
 * Extends BaseView with two callbacks, dispatchBill and updateWorkType, each taking a String
 * message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface DispatchOrderView extends BaseView {
    void dispatchBill(String message);

    void updateWorkType(String message);
}
