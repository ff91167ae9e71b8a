/*
 * Serves the application record screens: one page of my applications goes to ApplyRecordView,
 * and submitting a pending record sends its id and hands the reply to ApplyDetailView.
 */
package com.taldarex.wuye.V2.attendance.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.attendance.bean.MyLeaveApprovalBean;
import com.taldarex.wuye.V2.attendance.model.ApplyRecordModel;
import com.taldarex.wuye.V2.attendance.view.ApplyDetailView;
import com.taldarex.wuye.V2.attendance.view.ApplyRecordView;
import com.taldarex.wuye.V2.learn.bean.PagingBean;

public class ApplyRecordPresenter extends BasePresenter<ApplyRecordModel, BaseView> {

    public void myApplyRecord(int pageNum, int pageSize, String businessType) {
        model.myApplyRecord(pageNum, pageSize, businessType).subscribe(new ResultObserver<PagingBean<MyLeaveApprovalBean>>(this) {
            @Override
            public void _onNext(PagingBean<MyLeaveApprovalBean> pagingBean) {
                ((ApplyRecordView) getView()).myApplyRecord(pagingBean);
            }
        });
    }

    //提交审批
    public void submitAudit(String recordId) {
        ObservableUtil.ui(model.submitAudit(recordId)).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                ((ApplyDetailView) getView()).submitAudit(s);
            }
        });
    }
}
