/*
 * Fetches the user's credit record as a MyIntegralBean from the learn service. The request takes
 * no paging or filter arguments, and the call is wrapped by ObservableUtil.dataOrErrorOnUi.
 */
package com.taldarex.wuye.V2.learn.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.learn.bean.MyIntegralBean;
import com.taldarex.wuye.V2.netservice.LearnService;

import io.reactivex.Observable;

public class MyCreaditRecordModel extends IBaseModel {

    private LearnService mLearnService;

    public MyCreaditRecordModel(){
        mLearnService = NewNetApi.createService(LearnService.class,1);
    }

    /*** 我的积分记录*/
    public Observable<MyIntegralBean> myCreditRecord(){

        return ObservableUtil.dataOrErrorOnUi(mLearnService.myCreditRecord());
    }
}
