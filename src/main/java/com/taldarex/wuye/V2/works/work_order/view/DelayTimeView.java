/*
 * Extends BaseView with one callback, delayTime, that hands the implementer a String message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface DelayTimeView extends BaseView {
    void delayTime(String message);
}
