/*
 * Sends a reinforce-bill request for one work order id through the operation model and passes the
 * returned string to ReinforceBillView. If the view is gone when the reply arrives, the result is
 * dropped.
 */
package com.taldarex.wuye.V2.works.work_order.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderOperationModel;
import com.taldarex.wuye.V2.works.work_order.view.ReinforceBillView;

public class ReinforceBillPresenter extends BasePresenter<WorkOrderOperationModel, ReinforceBillView> {
    public void reinforceBill(String workOrderId) {
        model.reinforceBill(workOrderId)
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String t) {
                        ReinforceBillView view = getView();
                        if (view != null) {
                            view.reinforceBill(t);
                        }
                    }
                });
    }
}
