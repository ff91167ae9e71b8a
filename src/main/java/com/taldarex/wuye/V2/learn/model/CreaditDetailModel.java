/*
 * Loads one page of the credit detail list. The int paging arguments are converted to strings in a
 * map, and the result is a PagingBean of IntegralDetailBean.
 */
package com.taldarex.wuye.V2.learn.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.learn.bean.IntegralDetailBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.netservice.LearnService;

import io.reactivex.Observable;

import java.util.HashMap;

public class CreaditDetailModel extends IBaseModel {
    private LearnService mLearnService = NewNetApi.createService(LearnService.class, 1);

    public Observable<PagingBean<IntegralDetailBean>> creaditDetail(int pageSize, int pageNum) {
        HashMap<String, String> params = new HashMap<>();
        // For example, creaditDetail(20, 1) sends pageSize="20" and pageNum="1" to creditDetail.
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNum));
        return ObservableUtil.dataOrErrorOnUi(mLearnService.creditDetail(params));
    }

}
