/*
 * Fetches the available leave rules and passes the list to LeaveTypeView.appList.
 */
package com.taldarex.wuye.V2.attendance.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.attendance.bean.HolidayRulesBean;
import com.taldarex.wuye.V2.attendance.model.LeaveTypeModel;
import com.taldarex.wuye.V2.attendance.view.LeaveTypeView;

import java.util.List;

public class LeaveTypePresenter extends BasePresenter<LeaveTypeModel, LeaveTypeView> {

    public void appList() {
        // The list is forwarded exactly as received, with no filtering or sorting here.
        model.appList().subscribe(new ResultObserver<List<HolidayRulesBean>>(this) {
            @Override
            public void _onNext(List<HolidayRulesBean> holidayRulesBeans) {
                getView().appList(holidayRulesBeans);
            }
        });
    }
}
