/*
 * Callback through which AssessmentDetailPresenter hands a fetched assessment detail to its
 * screen.
 */
package com.taldarex.wuye.V2.performance.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.performance.bean.AssessmentDetailBean;

public interface AssessmentDetailView extends BaseView {
    void getDetails(AssessmentDetailBean bean);
}
