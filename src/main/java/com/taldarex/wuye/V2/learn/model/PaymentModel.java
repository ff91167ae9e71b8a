/*
 * Builds request bodies for two order calls and passes each service result through
 * ObservableUtil.dataOrErrorOnUi: payment sends a map of orderId and address, exchange a
 * hand-built JSON body.
 */
package com.taldarex.wuye.V2.learn.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.netservice.LearnService;

import java.util.HashMap;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 积分兑换与支付
 */
public class PaymentModel extends IBaseModel {
    /**
     * One service per model instance, shared by both calls.
     */
    private LearnService mLearnService = NewNetApi.createService(LearnService.class, 1);

    /*** 支付订单，寄往收货地址*/
    public Observable<String> payment(String orderId, String address) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("address", address);
        return ObservableUtil.dataOrErrorOnUi(mLearnService.payment(map));
    }

    /*** 兑换商品，生成订单*/
    public Observable<String> exchange(String commodityId) {
        // The id goes inside quotes as it stands: commodityId 42 gives {"commodityId":"42"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{\"commodityId\":\"" + commodityId + "\"}");
        return ObservableUtil.dataOrErrorOnUi(mLearnService.exchange(body));
    }
}
