/*
 * Loads one page of the applications waiting for my approval ("0") or already handled ("1").
 */
package com.taldarex.wuye.V2.attendance.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.attendance.bean.MyLeaveApprovalBean;
import com.taldarex.wuye.V2.attendance.model.ApprovalLeaveListModel;
import com.taldarex.wuye.V2.attendance.view.ApprovalLeaveListView;
import com.taldarex.wuye.V2.learn.bean.PagingBean;

/**
 * Presenter for the approval list; it uses the model and view held by BasePresenter, and each
 * fetched page goes straight to ApprovalLeaveListView.
 */
public class ApprovalLeaveListPresenter extends BasePresenter<ApprovalLeaveListModel, ApprovalLeaveListView> {

    /**
     * approve is passed on untouched as the list selector, and paging belongs to the caller: this
     * method fetches only the page it is given.
     */
    public void myApprovalRecord(String approve, int pageNum, int pageSize) {
        model.myApprovalRecord(approve, pageNum, pageSize).subscribe(new ResultObserver<PagingBean<MyLeaveApprovalBean>>(this) {
            @Override
            public void _onNext(PagingBean<MyLeaveApprovalBean> pagingBean) {
                getView().myApprovalRecord(pagingBean);
            }
        });
    }
}
