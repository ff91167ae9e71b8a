/*
 * Serves the leave request form. getDuration asks the server how long a leave between two times
 * lasts for a given type, and submitHoliday posts the finished application as JSON. Both hand the
 * reply string to LeaveSubmitView.
 */
package com.taldarex.wuye.V2.attendance.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.attendance.model.LeaveSubmitModel;
import com.taldarex.wuye.V2.attendance.view.LeaveSubmitView;

public class LeaveSubmitPresenter extends BasePresenter<LeaveSubmitModel, LeaveSubmitView> {
    public void getDuration(String startTime, String endTime, String type) {
        model.getDuration(startTime, endTime, type).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                getView().getDuration(s);
            }
        });
    }

    /**
     * jsonLeaveApply must already be serialised; the presenter forwards it unchanged.
     */
    public void submitHoliday(String jsonLeaveApply) {
        model.submitHoliday(jsonLeaveApply).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                getView().submitHoliday(s);
            }
        });
    }
}
