/*
 * Fetches the user's credit record from the model and hands the resulting bean to the view when
 * one is attached. No schedulers are given here, so it runs on whatever the model's observable
 * uses.
 */
package com.taldarex.wuye.V2.learn.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.learn.bean.MyIntegralBean;
import com.taldarex.wuye.V2.learn.model.MyCreaditRecordModel;
import com.taldarex.wuye.V2.learn.view.MyCreaditRecordView;

public class MyCreaditRecordPresenter extends BasePresenter<MyCreaditRecordModel, MyCreaditRecordView> {
    public void myCreaditRecord() {
        model.myCreditRecord()
                .subscribe(new ResultObserver<MyIntegralBean>(this) {
                    @Override
                    public void _onNext(MyIntegralBean myIntegralBean) {
                        if (getView() != null) {
                            getView().myCreaditRecord(myIntegralBean);
                        }
                    }
                });
    }
}
