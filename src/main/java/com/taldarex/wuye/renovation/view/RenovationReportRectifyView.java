/*
 * Receives the rectification type list, and whether saving a reported rectification bill
 * succeeded.
 */
package com.taldarex.wuye.renovation.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V3.check.bean.CheckRiskLevel;

import java.util.List;

public interface RenovationReportRectifyView extends BaseView {
    void getRectifyTypeList(List<CheckRiskLevel> data);

    void saveRectifyBill(boolean result);
}
