/*
 * Sends a delay application for one late punch through ClockInModel.delay and passes the reply
 * string to ApplyDelayView.delay.
 */
package com.taldarex.wuye.V2.attendance.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.attendance.model.ClockInModel;
import com.taldarex.wuye.V2.attendance.view.ApplyDelayView;

import java.util.List;

public class ApplyDelayPresenter extends BasePresenter<ClockInModel, ApplyDelayView> {
    //申请延时
    public void delay(String punchRecordId, String reason, String time, List<String> fileIds) {
        model.delay(punchRecordId, reason, time, fileIds).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                getView().delay(s);
            }
        });
    }
}
