/*
 * Backs the order record screens with three single model calls: paging orders filtered by status,
 * cancelling a payment and deleting an order. Each call's page or result string goes to the view.
 * The presenter is typed on BaseView and routes each result by instanceof, so list and delete
 * results reach only an OrderRecordView and cancel results only a CancelOrderView.
 */
package com.taldarex.wuye.V2.learn.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.V2.learn.bean.IntegralTransactionRecordBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.learn.model.OrderRecordModel;
import com.taldarex.wuye.V2.learn.view.CancelOrderView;
import com.taldarex.wuye.V2.learn.view.OrderRecordView;

public class OrderRecordPresenter extends BasePresenter<OrderRecordModel, BaseView> {

    public void orderRecord(int pageNo, int pageSize, String status) {
        // pageNo and pageSize are ints here, unlike the string paging of the question presenters,
        // and status is passed through unchanged.
        model.orderRecord(pageNo, pageSize, status)
                .subscribe(new ResultObserver<PagingBean<IntegralTransactionRecordBean>>(this) {
                    @Override
                    public void _onNext(PagingBean<IntegralTransactionRecordBean> pagingBean) {
                        if (getView() instanceof OrderRecordView)
                            ((OrderRecordView) getView()).orderRecord(pagingBean);
                    }
                });
    }

    /**
     * 取消订单
     *
     * @param orderId 订单id
     */
    public void cancelPayment(String orderId) {
        model.cancelPayment(orderId)
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String result) {
                        if (getView() instanceof CancelOrderView)
                            ((CancelOrderView) getView()).cancelPayment(result);
                    }
                });
    }

    /**
     * 删除订单
     *
     * @param orderId 订单id
     */
    public void deleteOrder(String orderId) {
        model.deleteOrder(orderId)
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String result) {
                        // Delete results go to OrderRecordView, not CancelOrderView, so a screen
                        // that only cancels never receives them.
                        if (getView() instanceof OrderRecordView)
                            ((OrderRecordView) getView()).deleteOrder(result);
                    }
                });
    }
}
