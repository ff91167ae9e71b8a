/*
 * Extends BaseView with one callback, changeBill, that hands the implementer a String message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface ChangeBillView extends BaseView {
    void changeBill(String message);
}
