/*
 * Sends two purchase actions, paying an order with an address and exchanging by shop id, and
 * returns each server string to the view. The presenter is typed on BaseView and routes results by
 * instanceof. Payment results go only to a PaymentView and exchange results only to an
 * EXChangeView, while a null or non-matching view gets nothing.
 */
package com.taldarex.wuye.V2.learn.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.learn.model.PaymentModel;
import com.taldarex.wuye.V2.learn.view.EXChangeView;
import com.taldarex.wuye.V2.learn.view.PaymentView;

public class PaymentPresenter extends BasePresenter<PaymentModel, BaseView> {
    public void payment(String orderId, String address) {
        model.payment(orderId, address)
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String result) {
                        if (getView() instanceof PaymentView)
                            ((PaymentView) getView()).payment(result);
                    }
                });
    }

    public void exchange(String shopId) {
        model.exchange(shopId)
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String s) {
                        if (getView() instanceof EXChangeView)
                            ((EXChangeView) getView()).exchange(s);
                    }
                });
    }
}
