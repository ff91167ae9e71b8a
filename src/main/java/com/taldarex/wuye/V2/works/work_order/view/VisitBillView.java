/*
 * Extends BaseView with one callback, visitBill, that hands the implementer a String message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface VisitBillView extends BaseView {
    void visitBill(String message);
}
