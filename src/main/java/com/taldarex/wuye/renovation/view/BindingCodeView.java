/*
 * A view implements this one callback to receive the scanned bills as an ArrayList.
 */
package com.taldarex.wuye.renovation.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.renovation.bean.RenovationInspectionBean;

import java.util.ArrayList;

/**
 * 扫码：含该现场码巡检点的巡检单
 */
public interface BindingCodeView extends BaseView {
    void getScanPoints(ArrayList<RenovationInspectionBean> data);
}
