/*
 * Loads one page of integral goods. The int paging arguments become strings in a parameter map,
 * and the result is a PagingBean of IntegralGoodsBean via ObservableUtil.dataOrErrorOnUi.
 */
package com.taldarex.wuye.V2.learn.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.learn.bean.IntegralGoodsBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.netservice.LearnService;

import io.reactivex.Observable;

import java.util.HashMap;

public class CommodityListModel extends IBaseModel {
    private LearnService mLearnService = NewNetApi.createService(LearnService.class, 1);

    public Observable<PagingBean<IntegralGoodsBean>> commodityList(int pageSize, int pageNum) {
        HashMap<String, String> params = new HashMap<>();
        // For example, commodityList(10, 2) sends the map pageSize="10", pageNum="2".
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNum));
        return ObservableUtil.dataOrErrorOnUi(mLearnService.commodityList(params));
    }

}
