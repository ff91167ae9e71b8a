/*
 * Extends BaseView with one callback, evaluationBill, that hands the implementer a String message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface EvaluationBillView extends BaseView {
    void evaluationBill(String message);
}
