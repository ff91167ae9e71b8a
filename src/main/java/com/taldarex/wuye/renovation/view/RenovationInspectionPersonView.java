/*
 * Receives inspection staff as RenovationInspectionPersonBean items, the type dispatchOrder sends
 * as the inspector.
 */
package com.taldarex.wuye.renovation.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.renovation.bean.RenovationInspectionPersonBean;

import java.util.List;

public interface RenovationInspectionPersonView extends BaseView {
    void getRenovationInspectionPersons(List<RenovationInspectionPersonBean> data);
}
