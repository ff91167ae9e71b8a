/*
 * Fetches a work order's current handlers by id and passes the list to CurrentHandlerView,
 * skipping the callback if no view is attached when the response arrives.
 */
package com.taldarex.wuye.V2.works.work_order.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.works.work_order.bean.CurrentHandlerBean;
import com.taldarex.wuye.V2.works.work_order.model.CurrentHandlerModel;
import com.taldarex.wuye.V2.works.work_order.view.CurrentHandlerView;

import java.util.List;

public class CurrentHandlerPresenter extends BasePresenter<CurrentHandlerModel, CurrentHandlerView>{
    public void getCurrentHandler(String id){
        model.getCurrentHandler(id).subscribe(new ResultObserver<List<CurrentHandlerBean>>(this) {
            @Override
            public void _onNext(List<CurrentHandlerBean> o) {
                CurrentHandlerView view = getView();
                if (view !=null){
                    view.getCurrentHandler(o);
                }
            }
        });
    }
}
