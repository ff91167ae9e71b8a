/*
 * Sends dispatch and work-type changes for a work order through DispatchOrderModel and passes each
 * String result to the matching DispatchOrderView callback. Both callbacks are skipped when no
 * view is attached.
 */
package com.taldarex.wuye.V2.works.work_order.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.works.work_order.model.DispatchOrderModel;
import com.taldarex.wuye.V2.works.work_order.view.DispatchOrderView;

public class DispatchOrderPresenter extends BasePresenter<DispatchOrderModel, DispatchOrderView> {
    /**
     * The argument is handed to the model unchanged; its format is whatever
     * DispatchOrderModel.dispatchBill expects.
     */
    public void dispatchBill(String s){
        model.dispatchBill(s).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String o) {
                DispatchOrderView view = getView();
                if (getView() != null){
                    view.dispatchBill(o);
                }

            }
        });
    }

    /**
     * All five values go to the model as separate arguments in this order, so callers must keep
     * the parent and child work-type ids in their positions.
     */
    public void updateWorkType(String id,String workTypeParentId,String workTypeChildId,String repairChannel,String workType){
        model.updateWorkType(id,workTypeParentId,workTypeChildId,repairChannel,workType)
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String o) {
                        DispatchOrderView view = getView();
                        if (view != null){
                            view.updateWorkType(o);
                        }
                    }
                });
    }
}
