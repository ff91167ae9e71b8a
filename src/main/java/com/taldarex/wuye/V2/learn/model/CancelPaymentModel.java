/*
 * Cancels an order's payment through LearnService, returning the String payload as an RxJava
 * Observable produced by ObservableUtil.dataOrErrorOnUi.
 */
package com.taldarex.wuye.V2.learn.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.netservice.LearnService;

import io.reactivex.Observable;

public class CancelPaymentModel extends IBaseModel {
    private LearnService mLearnService = NewNetApi.createService(LearnService.class, 1);

    public Observable<String> cancelPayment(String orderId) {
        return ObservableUtil.dataOrErrorOnUi(mLearnService.cancelPayment(orderId));
    }

}
