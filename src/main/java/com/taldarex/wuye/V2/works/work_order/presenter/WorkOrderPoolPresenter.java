/*
 * Backs the work-order screens. Each public method builds a request through the model and
 * subscribes with a ResultObserver bound to this presenter. It then passes the unwrapped payload
 * to whichever view interface the attached view is cast to. The attached view must therefore
 * implement each interface a call casts to; only the copy-record read calls and the count helpers
 * check with instanceof first. getMyToDoBillListFirst zips three first-load requests into one
 * WorkOrderPoolZipBean, while requestCount merges up to four badge-count requests whose map steps
 * push counts into a WorkOrderListListener.
 */
package com.taldarex.wuye.V2.works.work_order.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.R;
import com.taldarex.wuye.RxApi.ErrorResponse;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.main.model.HomeModel;
import com.taldarex.wuye.V2.works.work_order.bean.HandleTypeBean;
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean;
import com.taldarex.wuye.V2.works.work_order.bean.MyToDoBillBean;
import com.taldarex.wuye.V2.works.work_order.bean.OperationTypeBean;
import com.taldarex.wuye.V2.works.work_order.bean.TrackRecordBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderPoolBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkTypeParentBean;
import com.taldarex.wuye.V2.works.work_order.listener.WorkOrderListListener;
import com.taldarex.wuye.V2.works.work_order.model.HouseTreeModel;
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderPoolModel;
import com.taldarex.wuye.V2.works.work_order.view.BaseHouseTreeView;
import com.taldarex.wuye.V2.works.work_order.view.MyToDoBillView;
import com.taldarex.wuye.V2.works.work_order.view.SetCopyRecordReadView;
import com.taldarex.wuye.V2.works.work_order.view.TrackRecordView;
import com.taldarex.wuye.V2.works.work_order.view.WorkOrderDetailView;
import com.taldarex.wuye.V2.works.work_order.view.WorkOrderHandleTypeView;
import com.taldarex.wuye.V2.works.work_order.view.WorkOrderPoolView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderPoolPresenter extends BasePresenter<WorkOrderPoolModel, BaseView> {

    /**
     * Used only by the four count helpers below; the first-load zip builds its own HouseTreeModel
     * on every call instead.
     */
    private HomeModel homeModel = new HomeModel();

    /**
     * Carries the three first-load payloads out of the zip as one value, so _onNext can dispatch
     * them together; as an inner class, each instance also holds a reference to this presenter.
     */
    public class WorkOrderPoolZipBean {
        public MyToDoBillBean myToDoBillBean;
        public List<HouseTreeBean> houseTreeBeans;
        public List<WorkTypeParentBean> workTypeParentBeans;

        public WorkOrderPoolZipBean(MyToDoBillBean myToDoBillBean, List<HouseTreeBean> houseTreeBeans, List<WorkTypeParentBean> workTypeParentBeans) {
            this.myToDoBillBean = myToDoBillBean;
            this.houseTreeBeans = houseTreeBeans;
            this.workTypeParentBeans = workTypeParentBeans;
        }
    }

    /**
     * Fires the to-do list, the user's house tree and the work-type parents at once. zip waits
     * until all three have emitted, so the view gets either all three results or none. A failed
     * request or any non-200 code fails the whole zip, and the observer's error handling runs
     * instead of _onNext.
     */
    public void getMyToDoBillListFirst(String propertyCode, String userID, String proCode) {
        Observable<HttpResult<MyToDoBillBean>> observable1 = model.getMyToDoBillList(propertyCode);
        HouseTreeModel houseTreeModel = new HouseTreeModel();
        Observable<HttpResult<List<HouseTreeBean>>> observable2 = houseTreeModel.userPro(userID, proCode);
        Observable<HttpResult<List<WorkTypeParentBean>>> observable3 = model.queryWorkTypeParentForQuery();
        Observable.zip(observable1, observable2, observable3, new Function3<HttpResult<MyToDoBillBean>, HttpResult<List<HouseTreeBean>>, HttpResult<List<WorkTypeParentBean>>, WorkOrderPoolZipBean>() {
            @Override
            public WorkOrderPoolZipBean apply(HttpResult<MyToDoBillBean> myToDoBillBeanHttpResult, HttpResult<List<HouseTreeBean>> houseTreeBeans, HttpResult<List<WorkTypeParentBean>> workTypeParentBeans) throws Exception {
                // The codes are checked in this order, so when several fail, the ErrorResponse
                // carries the to-do result first, then the house tree, then the work types.
                if (myToDoBillBeanHttpResult.getCode() != 200) {
                    throw new ErrorResponse(myToDoBillBeanHttpResult);
                }
                if (houseTreeBeans.getCode() != 200) {
                    throw new ErrorResponse(houseTreeBeans);
                }
                if (workTypeParentBeans.getCode() != 200) {
                    throw new ErrorResponse(workTypeParentBeans);
                }
                return new WorkOrderPoolZipBean(myToDoBillBeanHttpResult.getData(), houseTreeBeans.getData(), workTypeParentBeans.getData());
            }
        }).subscribe(new ResultObserver<WorkOrderPoolZipBean>(this) {
            // The same view is cast to both MyToDoBillView and BaseHouseTreeView, so the screen
            // using this call must implement both or the cast throws ClassCastException.
            @Override
            public void _onNext(WorkOrderPoolZipBean workOrderPoolZipBean) {
                ((MyToDoBillView) getView()).getMyToDoBillList(workOrderPoolZipBean.myToDoBillBean);
                ((BaseHouseTreeView) getView()).houseTree(workOrderPoolZipBean.houseTreeBeans);
                ((MyToDoBillView) getView()).queryWorkTypeParentForQuery(workOrderPoolZipBean.workTypeParentBeans);
            }
        });
    }

    /**
     * 查询公海单
     */
    public void getPoolBillList(boolean ascending, int page, int pagesize) {
        // Passes an empty query to the four-argument form.
        getPoolBillList(ascending, page, pagesize, "");
    }

    public void getPoolBillList(boolean ascending, int page, int pagesize, String query) {
        // Sends a page of pool orders to WorkOrderPoolView.getPoolBillList. The handled and
        // copy-to lists use that same callback, so the view cannot tell from the callback alone
        // which request answered.
        model.getPoolBillList(ascending, page, pagesize, query).subscribe(new ResultObserver<PagingBean<WorkOrderPoolBean>>(this) {
            @Override
            public void _onNext(PagingBean<WorkOrderPoolBean> workOrderPoolBeanPagingBean) {
                ((WorkOrderPoolView) getView()).getPoolBillList(workOrderPoolBeanPagingBean);
            }
        });
    }

    /**
     * 查询我的待办单
     */
    public void getMyToDoBillList(String propertyCode) {
        // Sends only the to-do payload; getMyToDoBillListFirst fetches the same data together with
        // the house tree and work types.
        model.getMyToDoBillList(propertyCode).subscribe(new ResultObserver<MyToDoBillBean>(this) {
            @Override
            public void _onNext(MyToDoBillBean myToDoBillBean) {
                ((MyToDoBillView) getView()).getMyToDoBillList(myToDoBillBean);
            }
        });
    }

    /**
     * 查询我已处理的单
     */
    public void getMyHandleBillList(String processingType, String startTime, String endTime, boolean ascending, int page, int pagesize) {
        // An empty query means searchText is left out of the request body below.
        getMyHandleBillList(processingType, startTime, endTime, ascending, page, pagesize, "");
    }

    public void getMyHandleBillList(String processingType, String startTime, String endTime, boolean ascending, int page, int pagesize, String query) {
        // Gson's addProperty stores a null string as JSON null, so a null handleType or date is
        // still sent as a key rather than omitted. Only searchText is conditional.
        JsonObject params = new JsonObject();
        params.addProperty("handleType", processingType);
        params.addProperty("beginDate", startTime);
        params.addProperty("endDate", endTime);
        // The sort flag and paging go in as a JSON boolean and numbers, e.g. ascending true, page
        // 1, size 20 gives "orderByAsc":true,"page":1,"size":20.
        params.addProperty("orderByAsc", ascending);
        params.addProperty("page", page);
        params.addProperty("size", pagesize);
        if (!TextUtils.isEmpty(query)) {
            params.addProperty("searchText", query);
        }

        model.getMyHandleBillList(params).subscribe(new ResultObserver<PagingBean<WorkOrderPoolBean>>(this) {
            @Override
            public void _onNext(PagingBean<WorkOrderPoolBean> workOrderPoolBeanPagingBean) {
                ((WorkOrderPoolView) getView()).getPoolBillList(workOrderPoolBeanPagingBean);
            }
        });
    }

    public void getMyHandleTypeDetail(String handleType) {
        // Unlike the other calls here, this chain sets its own threads: the request runs on the io
        // scheduler and the view callback on the Android main thread.
        model.getMyHandleTypeDetail(handleType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<HandleTypeBean>>(this) {
                    @Override
                    public void _onNext(List<HandleTypeBean> handleTypeBeans) {
                        ((WorkOrderHandleTypeView) getView()).getHandleTypeList(handleTypeBeans);
                    }
                });
    }

    /**
     * Builds a JSON filter body. The fixed businessSource, the date range and paging are always
     * present; the read flag, queryString and searchText depend on the arguments.
     */
    public void getMyCopyToBillList(String waitingType, boolean unread, String startTime, String endTime, int page, int pagesize, String query) {
        JsonObject params = new JsonObject();
        params.addProperty("businessSource", "员工App");
        params.addProperty("beginDate", startTime);
        params.addProperty("endDate", endTime);
        // waitingType is sent under the key queryString, and only when non-empty.
        if (!TextUtils.isEmpty(waitingType)) {
            params.addProperty("queryString", waitingType);
        }
        // unread true adds read:false; unread false adds no read key at all, so the body carries
        // no read condition.
        if (unread) {
            params.addProperty("read", false);
        }
        params.addProperty("page", page);
        params.addProperty("size", pagesize);
        if (!TextUtils.isEmpty(query)) {
            params.addProperty("searchText", query);
        }

        // Results go to the same WorkOrderPoolView callback as the pool and handled lists.
        model.getMyCopyToBillList(params).subscribe(new ResultObserver<PagingBean<WorkOrderPoolBean>>(this) {
            @Override
            public void _onNext(PagingBean<WorkOrderPoolBean> workOrderPoolBeanPagingBean) {
                ((WorkOrderPoolView) getView()).getPoolBillList(workOrderPoolBeanPagingBean);
            }
        });
    }

    public void getMyCopyToBillList(String waitingType, boolean unread, String startTime, String endTime, int page, int pagesize) {
        // Delegates with an empty query, so searchText is omitted.
        getMyCopyToBillList(waitingType, unread, startTime, endTime, page, pagesize, "");
    }

    public void getMyBillList(String propertyCode) {
        // Calls model.getBillList and hands the page to MyToDoBillView.getBillList, a separate
        // callback from the pool-list one.
        model.getBillList(propertyCode).subscribe(new ResultObserver<PagingBean<WorkOrderPoolBean>>(this) {
            @Override
            public void _onNext(PagingBean<WorkOrderPoolBean> workOrderPoolBeanPagingBean) {
                ((MyToDoBillView) getView()).getBillList(workOrderPoolBeanPagingBean);
            }
        });
    }

    /**
     * 获取工单详情
     */
    public void queryWorkOrderDetail(String billKey, String workOrderCode, boolean needServiceOrders) {
        // needServiceOrders is forwarded unchanged; the detail arrives through
        // WorkOrderDetailView.
        model.queryWorkOrderDetail(billKey, workOrderCode, needServiceOrders).subscribe(new ResultObserver<WorkOrderDetailBean>(this) {
            @Override
            public void _onNext(WorkOrderDetailBean workOrderDetailBean) {
                ((WorkOrderDetailView) getView()).queryWorkOrderDetail(workOrderDetailBean);
            }
        });
    }

    /**
     * 获取跟进记录
     */
    public void getTrackRecord(String billKey) {
        // The whole list of follow-up records is handed to the view in one call.
        model.getTrackRecord(billKey).subscribe(new ResultObserver<List<TrackRecordBean>>(this) {
            @Override
            public void _onNext(List<TrackRecordBean> trackRecordBeans) {
                ((TrackRecordView) getView()).getTrackRecord(trackRecordBeans);
            }
        });
    }

    /**
     * copyRecordId is final so the anonymous observer can hand the same id back to the view once
     * the request succeeds; the String response itself is ignored.
     */
    public void setCopyRecordRead(final String copyRecordId) {
        model.setCopyRecordRead(copyRecordId).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                BaseView view = getView();
                // Views that do not implement SetCopyRecordReadView get nothing. This lets any
                // screen make the call without a cast failure.
                if (view instanceof SetCopyRecordReadView) {
                    ((SetCopyRecordReadView) view).setCopyRecordRead(copyRecordId);
                }
            }
        });
    }

    public void setAllCopyRecordRead() {
        // Same pattern as setCopyRecordRead but with no id; on success the view is told to mark
        // every record read.
        model.setAllCopyRecordRead().subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                BaseView view = getView();
                if (view instanceof SetCopyRecordReadView) {
                    ((SetCopyRecordReadView) view).setAllCopyRecordRead();
                }
            }
        });
    }

    /**
     * 弹出框数据
     */
    public List<OperationTypeBean> getOperationDialogData(List<String> states) {
        // Walks states in order and adds one icon-and-label bean per recognised label. Unknown
        // labels are skipped and repeated labels give repeated beans, so the result can be shorter
        // than the input. For example ["退单", "foo", "转单"] yields two beans, withdrawal_icon then
        // change_order_icon. An empty list gives an empty list, and a null element makes the
        // string switch throw NullPointerException.
        List<OperationTypeBean> operationTypeBeanList = new ArrayList<>();
        for (int i = 0; i < states.size(); i++) {
            switch (states.get(i)) {
                case "申请有偿转无偿":
                    operationTypeBeanList.add(new OperationTypeBean(R.mipmap.pain_to_unpaid_icon, states.get(i)));
                    break;
                case "申请挂起":
                    operationTypeBeanList.add(new OperationTypeBean(R.mipmap.hang_up_icon, states.get(i)));
                    break;
                case "申请闭单":
                    operationTypeBeanList.add(new OperationTypeBean(R.mipmap.close_order_icon, states.get(i)));
                    break;
                case "呼叫增援":
                    operationTypeBeanList.add(new OperationTypeBean(R.mipmap.call_reinforcement_icon, states.get(i)));
                    break;
                case "退单":
                    operationTypeBeanList.add(new OperationTypeBean(R.mipmap.withdrawal_icon, states.get(i)));
                    break;
                case "提问":
                    operationTypeBeanList.add(new OperationTypeBean(R.mipmap.answer_icon, states.get(i)));
                    break;
                case "无偿转有偿":
                    operationTypeBeanList.add(new OperationTypeBean(R.mipmap.free_to_paid_icon, states.get(i)));
                    break;
                case "转单":
                    operationTypeBeanList.add(new OperationTypeBean(R.mipmap.change_order_icon, states.get(i)));
                    break;
                case "忽略":
                    operationTypeBeanList.add(new OperationTypeBean(R.mipmap.ignore_icon, states.get(i)));
                    break;
                case "拒绝":
                    operationTypeBeanList.add(new OperationTypeBean(R.mipmap.refuse_icon, states.get(i)));
                    break;
                case "延期":
                    operationTypeBeanList.add(new OperationTypeBean(R.mipmap.delay_time_icon, states.get(i)));
                    break;
                case "督办":
                    operationTypeBeanList.add(new OperationTypeBean(R.mipmap.btn_supervise_icon, states.get(i)));
                    break;
                case "跟进":
                    operationTypeBeanList.add(new OperationTypeBean(R.mipmap.materials_application_icon, states.get(i)));
                    break;
                case "追加工时":
                    operationTypeBeanList.add(new OperationTypeBean(R.mipmap.overtime_icon, states.get(i)));
                    break;
            }

        }
        // The label text is kept as given, so callers can match the chosen item back to its state
        // string.
        return operationTypeBeanList;
    }


    /**
     * Builds the pool-count request. map runs after observeOn, so the view call inside happens on
     * the main thread. The emitted empty string carries no data; it only gives all four counts one
     * Observable<String> type for merging.
     */
    private Observable<String> customerWorkOrderPool() {
        return homeModel.customerWorkOrderPool().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<HttpResult<String>, String>() {
                    @Override
                    public String apply(HttpResult<String> httpResult) throws Exception {
                        // throwsError runs before the data is read, so the view is only touched
                        // once that call returns normally.
                        throwsError(httpResult);
                        String con = httpResult.getData();
                        if (getView() instanceof WorkOrderListListener) {
                            // An empty count leaves the badge untouched. A non-numeric one makes
                            // parseInt throw NumberFormatException, which ends this source with an
                            // error.
                            if (!TextUtils.isEmpty(con)) {
                                ((WorkOrderListListener) getView()).setWorkOrderPoolCount(Integer.parseInt(con));
                            }
                        }
                        return "";
                    }
                });
    }

    private Observable<String> customerWorkOrder() {
        // Same shape as customerWorkOrderPool, but reports the to-do count through setMyToDoCount.
        return homeModel.customerWorkOrder().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<HttpResult<String>, String>() {
                    @Override
                    public String apply(HttpResult<String> httpResult) throws Exception {
                        throwsError(httpResult);
                        String con = httpResult.getData();
                        if (getView() instanceof WorkOrderListListener) {
                            if (!TextUtils.isEmpty(con)) {
                                ((WorkOrderListListener) getView()).setMyToDoCount(Integer.parseInt(con));
                            }
                        }
                        return "";
                    }
                });
    }

    private Observable<String> getMyHandleBillQuantity() {
        // Same shape again; the count goes to setMyHandleCount.
        return homeModel.getMyHandleBillQuantity().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<HttpResult<String>, String>() {
                    @Override
                    public String apply(HttpResult<String> httpResult) throws Exception {
                        throwsError(httpResult);
                        String con = httpResult.getData();
                        if (getView() instanceof WorkOrderListListener) {
                            if (!TextUtils.isEmpty(con)) {
                                ((WorkOrderListListener) getView()).setMyHandleCount(Integer.parseInt(con));
                            }
                        }
                        return "";
                    }
                });
    }

    private Observable<String> getMyCopyToBillQuantity() {
        // Same shape again; the count goes to setMyCopyToBillCount.
        return homeModel.getMyCopyToBillQuantity().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<HttpResult<String>, String>() {
                    @Override
                    public String apply(HttpResult<String> httpResult) throws Exception {
                        throwsError(httpResult);
                        String con = httpResult.getData();
                        if (getView() instanceof WorkOrderListListener) {
                            if (!TextUtils.isEmpty(con)) {
                                ((WorkOrderListListener) getView()).setMyCopyToBillCount(Integer.parseInt(con));
                            }
                        }
                        return "";
                    }
                });
    }

    /**
     * List positions follow the add order below: 0 pool, 1 to-do, 2 handled, 3 copy-to.
     * indexOfFragment is matched against those positions.
     */
    public void requestCount(int indexOfFragment) {
        List<Observable<String>> list = new ArrayList();
        // Building these Observables does not start any request; nothing runs until the merged
        // stream is subscribed at the end.
        Observable<String> customerWorkOrderPool = customerWorkOrderPool();
        Observable<String> customerWorkOrder = customerWorkOrder();

        // 我已处理的
        Observable<String> myHandleBillQuantity = getMyHandleBillQuantity();

        // 我的抄送
        Observable<String> myCopyToBillQuantity = getMyCopyToBillQuantity();

        list.add(customerWorkOrderPool);
        list.add(customerWorkOrder);
        list.add(myHandleBillQuantity);
        list.add(myCopyToBillQuantity);
        // the count of the currently shown page is not requested
        if (indexOfFragment <= 3) {
            // The int argument selects remove(int), which drops by position and not by value. For
            // example, indexOfFragment 1 leaves pool, handled and copy-to; any value above 3 keeps
            // all four requests.
            list.remove(indexOfFragment);
        }
        // mergeDelayError subscribes to every remaining source, so a failing count does not stop
        // the others from reaching the view; errors are held until all sources finish. The merged
        // values are discarded because each map step already pushed its count.
        Observable.mergeDelayError(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }
}
