package com.taldarex.wuye.V2.performance.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.performance.bean.AssessmentItemBean;

/**
 * Receives one page of my appraisals from PerformanceManagementPresenter.getAppList.
 */
public interface PerformanceAppraisalView extends BaseView {
    void getAppList(PagingBean<AssessmentItemBean> bean);
}
