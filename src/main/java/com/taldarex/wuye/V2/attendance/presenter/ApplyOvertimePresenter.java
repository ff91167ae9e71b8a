/*
 * Serves the overtime form: the server computes the overtime duration of a period, and the
 * finished application is posted as JSON. Both replies go to ApplyOvertimeView.
 */
package com.taldarex.wuye.V2.attendance.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.attendance.model.ApplyOvertimeModel;
import com.taldarex.wuye.V2.attendance.view.ApplyOvertimeView;

import java.util.HashMap;
import java.util.Map;

public class ApplyOvertimePresenter extends BasePresenter<ApplyOvertimeModel, ApplyOvertimeView> {

    public void calculateDuration(String startDt, String endDt) {
        Map<String, String> params = new HashMap<>();
        params.put("startDt", startDt);
        params.put("endDt", endDt);
        ObservableUtil.ui(model.calculateDuration(params)).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                getView().calculateDuration(s);
            }
        });
    }

    public void overtimeApply(String json) {
        ObservableUtil.ui(model.overtimeApply(json)).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                getView().overtimeApply(s);
            }
        });
    }
}
