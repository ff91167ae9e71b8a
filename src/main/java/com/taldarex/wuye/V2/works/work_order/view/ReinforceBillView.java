/*
 * Extends BaseView with one callback, reinforceBill, that hands the implementer a String message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface ReinforceBillView extends BaseView {
    void reinforceBill(String message);
}
