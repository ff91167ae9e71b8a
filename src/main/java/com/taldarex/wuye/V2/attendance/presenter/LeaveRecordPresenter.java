/*
 * Loads one page of the user's leave records through ApplyRecordModel and gives the resulting
 * PagingBean to LeaveRecordView.
 */
package com.taldarex.wuye.V2.attendance.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.attendance.bean.MyLeaveApprovalBean;
import com.taldarex.wuye.V2.attendance.model.ApplyRecordModel;
import com.taldarex.wuye.V2.attendance.view.LeaveRecordView;
import com.taldarex.wuye.V2.learn.bean.PagingBean;

public class LeaveRecordPresenter extends BasePresenter<ApplyRecordModel, LeaveRecordView> {

    /**
     * page and pageSize go to the model unchanged. The view receives the whole PagingBean, not
     * just its list of items.
     */
    public void myHolidayRecord(int page, int pageSize) {
        model.myHolidayRecord(page, pageSize).subscribe(new ResultObserver<PagingBean<MyLeaveApprovalBean>>(this) {
            @Override
            public void _onNext(PagingBean<MyLeaveApprovalBean> myLeaveApprovalBeanPagingBean) {
                getView().myHolidayRecord(myLeaveApprovalBeanPagingBean);
            }
        });
    }
}
