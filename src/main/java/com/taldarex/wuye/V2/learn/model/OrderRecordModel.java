/*
 * Wraps three order calls on the learn service: a paged order list with an optional state filter,
 * cancel payment by order id, and delete order by order id. Each returns the service observable
 * through ObservableUtil.dataOrErrorOnUi.
 */
package com.taldarex.wuye.V2.learn.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.learn.bean.IntegralTransactionRecordBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.netservice.LearnService;

import io.reactivex.Observable;

import java.util.HashMap;

public class OrderRecordModel extends IBaseModel {

    private LearnService mLearnService;

    public OrderRecordModel() {
        mLearnService = NewNetApi.createService(LearnService.class, 1);
    }

    /**
     * 我的订单
     */
    public Observable<PagingBean<IntegralTransactionRecordBean>> orderRecord(int pageSize, int pageNum, String state) {

        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));
        // "全部" means no filter, so the state key is left out. Any other value is sent, and a null
        // state becomes the text "null" through String.valueOf.
        if (!"全部".equals(state))
            map.put("state", String.valueOf(state)); // 按订单状态过滤
        return ObservableUtil.dataOrErrorOnUi(mLearnService.orderRecord(map));
    }

    /*** 取消支付*/
    public Observable<String> cancelPayment(String id) {
        return ObservableUtil.dataOrErrorOnUi(mLearnService.cancelPayment(id));
    }

    /*** 删除订单*/
    public Observable<String> deleteOrder(String id) {
        return ObservableUtil.dataOrErrorOnUi(mLearnService.deleteOrder(id));
    }
}
