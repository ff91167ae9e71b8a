/*
 * Extends BaseView with one callback, addFollowUp, that hands the implementer a String message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface AddFollowUpView extends BaseView {
    void addFollowUp(String message);
}
