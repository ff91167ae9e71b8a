package com.taldarex.wuye.V2.performance.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.performance.bean.UserInfoVOBean;

/**
 * Receives one page of the per-person list from PerformanceManagementPresenter.getList.
 */
public interface PerformanceReviewDetailView extends BaseView {
    void getList(PagingBean<UserInfoVOBean> bean);
}
