/*
 * View callback that receives the message from a point-binding request.
 */
package com.taldarex.wuye.V2.normalInspection.view;

import com.taldarex.wuye.Base.BaseView;

public interface PointBindingLocationView extends BaseView {
    void pointBindingResult(String message);
}
