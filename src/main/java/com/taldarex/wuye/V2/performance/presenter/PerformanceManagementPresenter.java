/*
 * Runs the paged assessment lists and the settings fetch for four different screens through one
 * presenter typed with the generic BaseView. Each callback casts the attached view to the
 * interface its screen implements. So a caller must attach a view of the matching type before
 * using a method. Only a null view is filtered out. Filters and paging values pass straight to
 * PerformanceModel, which builds the request map.
 */
package com.taldarex.wuye.V2.performance.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.performance.bean.AssessmentItemBean;
import com.taldarex.wuye.V2.performance.bean.AssessmentSumBean;
import com.taldarex.wuye.V2.performance.bean.PerformanceSetBean;
import com.taldarex.wuye.V2.performance.bean.UserInfoVOBean;
import com.taldarex.wuye.V2.performance.model.PerformanceModel;
import com.taldarex.wuye.V2.performance.view.PerformanceAppraisalView;
import com.taldarex.wuye.V2.performance.view.PerformanceReviewDetailView;
import com.taldarex.wuye.V2.performance.view.PerformanceReviewView;
import com.taldarex.wuye.V2.performance.view.PerformanceSetView;

public class PerformanceManagementPresenter extends BasePresenter<PerformanceModel, BaseView> {

    public void getDetail() {
        model.getDetail().subscribe(new ResultObserver<PerformanceSetBean>(this) {
            @Override
            public void _onNext(PerformanceSetBean bean) {
                // The attached view must implement PerformanceSetView, because the result is cast
                // without a type check.
                if (getView() != null) {
                    ((PerformanceSetView)getView()).getDetail(bean);
                }
            }
        });
    }

    public void getAppList(String s, int pageCount, int pageIndex) {
        // Passing "全部" as s fetches all states. Any other value is sent as the state filter.
        model.getAppList(s, pageCount, pageIndex).subscribe(new ResultObserver<PagingBean<AssessmentItemBean>>(this) {
            @Override
            public void _onNext(PagingBean<AssessmentItemBean> bean) {
                if (getView() != null) {
                    ((PerformanceAppraisalView)getView()).getAppList(bean);
                }
            }
        });
    }

    public void getListSum(String s, int pageCount, int pageIndex) {
        model.getListSum(s, pageCount, pageIndex).subscribe(new ResultObserver<PagingBean<AssessmentSumBean>>(this) {
            @Override
            public void _onNext(PagingBean<AssessmentSumBean> bean) {
                // The caller's view must be a PerformanceReviewView for this cast to succeed.
                if (getView() != null) {
                    ((PerformanceReviewView)getView()).getListSum(bean);
                }
            }
        });
    }


    public void getList(String s, String id, int pageCount, int pageIndex) {
        model.getList(s, id, pageCount, pageIndex).subscribe(new ResultObserver<PagingBean<UserInfoVOBean>>(this) {
            @Override
            public void _onNext(PagingBean<UserInfoVOBean> bean) {
                // Used by the review-detail screen, which must implement
                // PerformanceReviewDetailView.
                if (getView() != null) {
                    ((PerformanceReviewDetailView)getView()).getList(bean);
                }
            }
        });
    }
}
