/*
 * Sends a prepared request body to the learn service's exchange endpoint and returns the call
 * through ObservableUtil.dataOrErrorOnUi as a String observable.
 */
package com.taldarex.wuye.V2.learn.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.netservice.LearnService;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 兑换
 */
public class ExchangeModel extends IBaseModel {

    private LearnService mLearnService;

    public ExchangeModel(){
        mLearnService = NewNetApi.createService(LearnService.class,1);
    }

    /***兑换*/
    public Observable<String> exchange(RequestBody param){
        return ObservableUtil.dataOrErrorOnUi(mLearnService.exchange(param));
    }
}
