/*
 * Extends BaseView with one callback, superviseBill, that hands the implementer a String message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface SuperviseBillView extends BaseView {
    void superviseBill(String message);
}
