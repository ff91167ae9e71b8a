/*
 * Extends BaseView with one callback, ignoreBill, that hands the implementer a String message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface IgnoreBillView extends BaseView {
    void ignoreBill(String message);
}
