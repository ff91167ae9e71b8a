/*
 * Loads the receivers of a work order for selection screens, in three ways. They can be loaded
 * alone, merged with reinforce records to pre-tick earlier receivers, or paired with the copy-to
 * user list. The combined loads run two requests through Observable.zip and check both HTTP codes
 * inside the zip function, so one observer sees either the merged result or a single error.
 * Results go to the attached view cast to ReceiptPersonListView, and for the paired load also to
 * CopyUserListView.
 */
package com.taldarex.wuye.V2.works.work_order.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.RxApi.ErrorResponse;
import com.taldarex.wuye.V2.works.work_order.bean.CheckBean;
import com.taldarex.wuye.V2.works.work_order.bean.ReinforceRecordBean;
import com.taldarex.wuye.V2.works.work_order.bean.ServicePersonBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean;
import com.taldarex.wuye.V2.works.work_order.model.ServicePersonModel;
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderRecordModel;
import com.taldarex.wuye.V2.works.work_order.view.CopyUserListView;
import com.taldarex.wuye.V2.works.work_order.view.ReceiptPersonListView;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.HashMap;
import java.util.List;

public class ServicePersonPresenter extends BasePresenter<ServicePersonModel, BaseView> {
    public void getReceiverList(String workOrderId) {
        model.getReceiverList(workOrderId)
                .subscribe(new ResultObserver<List<ServicePersonBean>>(this) {
                    @Override
                    public void _onNext(List<ServicePersonBean> t) {
                        // Once the view is non-null, the cast assumes it implements
                        // ReceiptPersonListView.
                        BaseView view = getView();
                        if (view != null) {
                            ((ReceiptPersonListView) view).getReceiptPersonList(t);
                        }
                    }
                });
    }

    /**
     * 获取接收人列表和补单记录里面的接收人的打勾情况
     */
    public void getReceiverListAndReinforceRecord(WorkOrderDetailBean bean) {
        // A separate record model is created because reinforce records come from
        // WorkOrderRecordModel, not from the service-person model.
        WorkOrderRecordModel recordModel = new WorkOrderRecordModel();

        // zip emits once both requests have answered, pairing the receiver list with the records
        // for the same order. An error in either stream ends the whole call.
        Observable.zip(model.getReceiverList(bean.getId()),
                recordModel.getReinforceRecord(bean.getBillDetailId(), bean.getId()),
                new BiFunction<HttpResult<List<ServicePersonBean>>,
                        HttpResult<List<ReinforceRecordBean>>,
                        List<ServicePersonBean>>() {

                    @Override
                    public List<ServicePersonBean> apply(HttpResult<List<ServicePersonBean>> listHttpResult,
                                                         HttpResult<List<ReinforceRecordBean>> listHttpResult2) throws Exception {
                        // A code other than 200 from either response is thrown as ErrorResponse.
                        // Nothing is merged from a failed reply, and the error goes to the
                        // observer.
                        if (listHttpResult.getCode() != 200)
                            throw new ErrorResponse(listHttpResult);
                        if (listHttpResult2.getCode() != 200)
                            throw new ErrorResponse(listHttpResult2);

                        List<ServicePersonBean> data = listHttpResult.getData();
                        List<ReinforceRecordBean> data1 = listHttpResult2.getData();

                        // Each receiver is checked against every record. For example, with
                        // receivers A, B, C and one record whose confirmId is B, only B is ticked.
                        // If either list is null or empty, no one is ticked and data is returned
                        // as is, possibly null.
                        if (data != null && data.size() > 0 && data1 != null && data1.size() > 0) {
                            for (ServicePersonBean servicePersonBean : data) {
                                for (ReinforceRecordBean reinforceRecordBean : data1) {
                                    if (reinforceRecordBean.getConfirmId().equals(servicePersonBean.getId())) {
                                        servicePersonBean.setTreeNodeChecked(true);
                                    }
                                }
                            }
                        }

                        return data;
                    }
                })
                .subscribe(new ResultObserver<List<ServicePersonBean>>(this) {
                    @Override
                    public void _onNext(List<ServicePersonBean> t) {
                        BaseView view = getView();
                        if (view != null) {
                            ((ReceiptPersonListView) view).getReceiptPersonList(t);
                        }
                    }
                });
    }

    public void getReceiverAndCopyUser(String workOrderId) {
        // Both lists are requested for the same work order id and packed into one map under
        // receiptPerson and copyUser. The view therefore gets both lists in a single update.
        Observable.zip(model.getReceiverList(workOrderId),
                model.getCopyToUserList(workOrderId),
                new BiFunction<HttpResult<List<ServicePersonBean>>,
                        HttpResult<List<ServicePersonBean>>,
                        HashMap<String, List<? extends CheckBean>>>() {
                    @Override
                    public HashMap<String, List<? extends CheckBean>> apply(HttpResult<List<ServicePersonBean>> listHttpResult,
                                                                            HttpResult<List<ServicePersonBean>> listHttpResult2) throws Exception {
                        // This is the same code check as the other zip: any non-200 reply fails
                        // the whole call before the map is built.
                        if (listHttpResult.getCode() != 200) {
                            throw new ErrorResponse(listHttpResult);
                        }
                        if (listHttpResult2.getCode() != 200) {
                            throw new ErrorResponse(listHttpResult2);
                        }
                        HashMap<String, List<? extends CheckBean>> param = new HashMap<>();
                        param.put("receiptPerson", listHttpResult.getData());
                        param.put("copyUser", listHttpResult2.getData());
                        return param;
                    }
                })
                .subscribe(new ResultObserver<HashMap<String, List<? extends CheckBean>>>(this) {
                    @Override
                    public void _onNext(HashMap<String, List<? extends CheckBean>> param) {
                        BaseView view = getView();
                        // The view must implement both ReceiptPersonListView and CopyUserListView.
                        // The map values are cast back to ServicePersonBean lists, which matches
                        // what the zip function stored under each key.
                        if (view != null) {
                            ((ReceiptPersonListView) view).getReceiptPersonList((List<ServicePersonBean>) param.get("receiptPerson"));
                            ((CopyUserListView) view).getCopyUserList((List<ServicePersonBean>) param.get("copyUser"));
                        }
                    }
                });
    }
}
