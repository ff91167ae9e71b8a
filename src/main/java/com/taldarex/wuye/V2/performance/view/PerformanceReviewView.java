/*
 * Screen contract that receives one page of assessment summaries from
 * PerformanceManagementPresenter.getListSum.
 */
package com.taldarex.wuye.V2.performance.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.performance.bean.AssessmentSumBean;

public interface PerformanceReviewView extends BaseView {
    void getListSum(PagingBean<AssessmentSumBean> bean);
}
