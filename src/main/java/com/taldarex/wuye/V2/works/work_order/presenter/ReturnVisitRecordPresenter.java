/*
 * Fetches the return-visit records of a work order, identified by both the work order id and the
 * bill detail id, and forwards the list to ReturnVisitRecordView.
 */
package com.taldarex.wuye.V2.works.work_order.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.works.work_order.bean.ReturnVisitRecordBean;
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderRecordModel;
import com.taldarex.wuye.V2.works.work_order.view.ReturnVisitRecordView;

import java.util.List;

public class ReturnVisitRecordPresenter extends BasePresenter<WorkOrderRecordModel, ReturnVisitRecordView> {

    public void getVisitRecordList(String workOrderId, String billDetailId) {
        model.getVisitRecordList(workOrderId, billDetailId)
                .subscribe(new ResultObserver<List<ReturnVisitRecordBean>>(this) {
                    @Override
                    public void _onNext(List<ReturnVisitRecordBean> t) {
                        // The list arrives asynchronously after the request, so it is skipped when
                        // no view is attached.
                        ReturnVisitRecordView view = getView();
                        if (view != null) {
                            view.getVisitRecordList(t);
                        }
                    }
                });
    }
}
