/*
 * Extends BaseView with one callback, addTime, that hands the implementer a String message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface AddTimeView extends BaseView {
    void addTime(String message);
}
