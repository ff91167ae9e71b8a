/*
 * Exposes three learn service calls: learning page info, tenant switch and account cancellation.
 * It returns their raw HttpResult observables with no ObservableUtil wrapping and no thread
 * switching, so AccountPresenter sets the io and main-thread schedulers itself before it
 * subscribes.
 */
package com.taldarex.wuye.V2.learn.model;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.V2.learn.bean.IntegralAndExpBean;
import com.taldarex.wuye.V2.login.bean.LoginInfoBean;
import com.taldarex.wuye.V2.netservice.LearnService;

import io.reactivex.Observable;

import java.util.HashMap;

public class LearnInfoModel extends IBaseModel {

    private LearnService mLearnService;

    public LearnInfoModel(){
        mLearnService = NewNetApi.createService(LearnService.class,1);
    }

    /*** 获取学习页面信息*/
    public Observable<HttpResult<IntegralAndExpBean>> learnInfo(){

        return mLearnService.learnInfo();
    }

    /*** 切换租户 */
    public Observable<HttpResult<LoginInfoBean>> changeTenant(HashMap<String, String> params) {
        // The params map goes to the service as given; the caller chooses its keys.
        return mLearnService.changeTenant(params);
    }

    /*** 注销账号 */
    public Observable<HttpResult<String>> accountCancel() {
        return mLearnService.accountCancel();
    }
}
