/*
 * Sends a sign-in request through the model and passes the returned string to the view if one is
 * still attached. No schedulers are set here, so threading follows the model's observable.
 */
package com.taldarex.wuye.V2.learn.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.learn.model.LearnSignInModel;
import com.taldarex.wuye.V2.learn.view.LearnSignInView;

public class LearnSignInPresenter extends BasePresenter<LearnSignInModel, LearnSignInView> {

    public void signin() {
        model.signin().subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String data) {
                if (getView() != null) {
                    getView().signin(data);
                }
            }
        });
    }
}
