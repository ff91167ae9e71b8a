/*
 * Requests attendance punch records between two dates and shows them in PunchDataListView.
 */
package com.taldarex.wuye.V2.attendance.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.attendance.bean.PunchTimeBean;
import com.taldarex.wuye.V2.attendance.model.ClockInModel;
import com.taldarex.wuye.V2.attendance.view.PunchDataListView;

import java.util.List;

public class PunchDataListPresenter extends BasePresenter<ClockInModel, PunchDataListView> {
    //获取出勤数据列表
    public void punchData(String startDate, String endDate, String startNumber, String punchRecordId) {
        // All four arguments, including startNumber and punchRecordId, go to the model as strings
        // without any checks. The view gets the list exactly as returned.
        model.punchData(startDate, endDate, startNumber, punchRecordId).subscribe(new ResultObserver<List<PunchTimeBean>>(this) {
            @Override
            public void _onNext(List<PunchTimeBean> punchTimeBeans) {
                getView().punchData(punchTimeBeans);
            }
        });
    }
}
