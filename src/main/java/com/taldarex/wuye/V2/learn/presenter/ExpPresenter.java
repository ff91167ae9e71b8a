/*
 * Fetches one page of the user's experience records and passes the result to the view.
 */
package com.taldarex.wuye.V2.learn.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.learn.bean.MyExpRecordBean;
import com.taldarex.wuye.V2.learn.model.ExpModel;
import com.taldarex.wuye.V2.learn.view.ExpView;

public class ExpPresenter extends BasePresenter<ExpModel,ExpView> {
    public void myExpRecord(int pageNum, int pageSize){
        model
                .myExpRecord(pageNum,pageSize)
                .subscribe(new ResultObserver<MyExpRecordBean>(this) {
                    @Override
                    public void _onNext(MyExpRecordBean myExpRecordBean) {
                        // The result is dropped if the view has detached before the response
                        // arrives.
                        if (getView()!=null){
                            getView().myExpRecord(myExpRecordBean);
                        }
                    }
                });
    }
}
