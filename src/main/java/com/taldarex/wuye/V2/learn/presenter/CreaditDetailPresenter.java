/*
 * Fetches one page of credit detail records and passes the paged result to the view.
 */
package com.taldarex.wuye.V2.learn.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.learn.bean.IntegralDetailBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.learn.model.CreaditDetailModel;
import com.taldarex.wuye.V2.learn.view.CreaditDetailView;

public class CreaditDetailPresenter extends BasePresenter<CreaditDetailModel,CreaditDetailView> {
    /**
     * The page and page size are ints here and are passed to the model unchanged.
     */
    public void creaditDetail(int page, int pagesize){
        model.creaditDetail(page,pagesize)
                .subscribe(new ResultObserver<PagingBean<IntegralDetailBean>>(this) {
                    @Override
                    public void _onNext(PagingBean<IntegralDetailBean> integralDetailBeans) {
                        // The result is dropped when the view is no longer attached.
                        if (getView()!=null){
                            getView().creaditDetail(integralDetailBeans);
                        }
                    }
                });
    }
}
