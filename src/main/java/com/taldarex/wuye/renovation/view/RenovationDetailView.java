/*
 * Single callback that receives the full detail bean of one inspection bill.
 */
package com.taldarex.wuye.renovation.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.renovation.bean.RenovationInspectionDetailBean;

public interface RenovationDetailView extends BaseView {
    void getRenovationDetail(RenovationInspectionDetailBean data);
}
