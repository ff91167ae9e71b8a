/*
 * Asks CommodityListModel for one page of integral goods and hands the paging result to the
 * CommodityListView when it arrives. No scheduler is set here; the chain uses whatever the model
 * returns.
 */
package com.taldarex.wuye.V2.learn.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.learn.bean.IntegralGoodsBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.learn.model.CommodityListModel;
import com.taldarex.wuye.V2.learn.view.CommodityListView;

public class CommodityListPresenter extends BasePresenter<CommodityListModel, CommodityListView> {

    /**
     * 商品列表
     */
    public void commodityList(int pageSize, int pageNum) {
        model.commodityList(pageSize, pageNum).subscribe(new ResultObserver<PagingBean<IntegralGoodsBean>>(this) {
            @Override
            public void _onNext(PagingBean<IntegralGoodsBean> goodsBeanPagingBean) {

                // A response that arrives while getView() returns null is discarded rather than
                // dereferenced.
                if (getView() != null)
                    getView().commodityList(goodsBeanPagingBean);
            }
        });
    }
}
