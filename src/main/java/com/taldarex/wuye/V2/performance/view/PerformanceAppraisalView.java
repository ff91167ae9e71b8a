/*
 * Receives one page of AssessmentItemBean rows wrapped in a PagingBean.
 */
package com.taldarex.wuye.V2.performance.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.performance.bean.AssessmentItemBean;

/** My appraisals, one page. */
public interface PerformanceAppraisalView extends BaseView {
    void getAppList(PagingBean<AssessmentItemBean> bean);
}
