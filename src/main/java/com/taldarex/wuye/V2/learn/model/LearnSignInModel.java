/*
 * Sends the sign-in request to the learn service with no arguments and returns it through
 * ObservableUtil.dataOrErrorOnUi as a String observable.
 */
package com.taldarex.wuye.V2.learn.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.netservice.LearnService;

import io.reactivex.Observable;

public class LearnSignInModel extends IBaseModel{

    private LearnService mLearnService;

    public LearnSignInModel(){
        mLearnService = NewNetApi.createService(LearnService.class,1);
    }

    /*** 签到*/
    public Observable<String> signin(){

        return ObservableUtil.dataOrErrorOnUi(mLearnService.signin());
    }
}
