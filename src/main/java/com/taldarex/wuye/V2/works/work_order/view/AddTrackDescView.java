/*
 * Extends BaseView with one callback, addTrackDesc, that hands the implementer a String message.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

public interface AddTrackDescView extends BaseView {
    void addTrackDesc(String message);
}
