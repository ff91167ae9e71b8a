/*
 * Queries work types: the parent type for a given work order, and the work type tree. Each result
 * is passed to the QueryWorkTypeView bound to the presenter. Both calls pass their string
 * parameter to the model unchanged, and results are forwarded only while a view is attached.
 */
package com.taldarex.wuye.V2.works.work_order.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeTreeBean;
import com.taldarex.wuye.V2.works.work_order.model.QueryWorkTypeModel;
import com.taldarex.wuye.V2.works.work_order.view.QueryWorkTypeView;

import java.util.List;

public class QueryWorkTypePresenter extends BasePresenter<QueryWorkTypeModel, QueryWorkTypeView> {
    public void queryWorkTypeParentForWork(String param, String workOrderId) {
        model.queryWorkTypeParentForWork(param, workOrderId)
                .subscribe(new ResultObserver<WorkTypeBean>(this) {
                    @Override
                    public void _onNext(WorkTypeBean s) {
                        // The null check covers a view detached before the asynchronous reply
                        // arrives. In that case the result is discarded.
                        QueryWorkTypeView view = getView();
                        if (view != null) {
                            view.queryWorkTypeParentForWork(s);
                        }
                    }
                });
    }

    public void queryWorkTypeTree(String param) {
        model.queryWorkTypeTree(param)
                .subscribe(new ResultObserver<List<WorkTypeTreeBean>>(this) {
                    @Override
                    public void _onNext(List<WorkTypeTreeBean> t) {
                        // The tree list is delivered as received, with no filtering or ordering
                        // here.
                        QueryWorkTypeView view = getView();
                        if (view != null) {
                            view.queryWorkTypeTree(t);
                        }
                    }
                });
    }
}
