/*
 * Receives the inspection bill after a point's results were saved into it.
 */
package com.taldarex.wuye.renovation.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.renovation.bean.RenovationInspectionBean;

public interface RenovationInspectionPointView extends BaseView {
    void savePointInspectionInfo(RenovationInspectionBean data);
}
