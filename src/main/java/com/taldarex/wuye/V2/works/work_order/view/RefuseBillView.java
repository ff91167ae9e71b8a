/*
 * Extends BaseView with one callback, refuseBill, that hands the implementer a String message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface RefuseBillView extends BaseView {
    void refuseBill(String message);
}
