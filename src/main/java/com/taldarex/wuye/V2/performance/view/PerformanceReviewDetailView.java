package com.taldarex.wuye.V2.performance.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.performance.bean.UserInfoVOBean;

/** The people of one appraisal round, one page. */
public interface PerformanceReviewDetailView extends BaseView {
    void getList(PagingBean<UserInfoVOBean> bean);
}
