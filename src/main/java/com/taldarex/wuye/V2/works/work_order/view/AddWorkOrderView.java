/*
 * Extends BaseView with one callback, addBill, that hands the implementer a String message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface AddWorkOrderView extends BaseView {
        void addBill(String message);
}
