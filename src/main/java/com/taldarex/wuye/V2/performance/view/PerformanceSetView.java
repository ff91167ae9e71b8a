/*
 * Receives the performance settings loaded by PerformanceManagementPresenter.getDetail.
 */
package com.taldarex.wuye.V2.performance.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.performance.bean.PerformanceSetBean;

public interface PerformanceSetView extends BaseView{
    void getDetail(PerformanceSetBean bean);
}
