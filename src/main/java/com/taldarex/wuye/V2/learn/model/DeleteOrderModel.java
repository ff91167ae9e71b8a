/*
 * Deletes an order by id through LearnService and returns the String payload as an Observable from
 * ObservableUtil.dataOrErrorOnUi.
 */
package com.taldarex.wuye.V2.learn.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.netservice.LearnService;

import io.reactivex.Observable;

public class DeleteOrderModel extends IBaseModel {
    private LearnService mLearnService = NewNetApi.createService(LearnService.class, 1);

    public Observable<String> deleteOrder(String orderId) {
        return ObservableUtil.dataOrErrorOnUi(mLearnService.deleteOrder(orderId));
    }
}
