/*
 * Extends BaseView with one callback, applyForCloseBill, that hands the implementer a String
 * message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface ApplyForCloseBillView extends BaseView {
    void applyForCloseBill(String message);
}
