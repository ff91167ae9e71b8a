/*
 * Turns work-order actions into requests on the shared model and hands each unwrapped reply to the
 * attached view, cast to whichever view interface that action needs. Actions that can carry
 * attachments first upload the files through FileDocModel. They then collect the returned document
 * ids in order and write them into the caller's parameter map under a key such as fileId. Only
 * after that is the map serialized with GsonUtils and the request sent; with no files they fall
 * back to the plain JSON overload. Completing a bill can upload photos and a signature in parallel
 * with different compression clients. The rest builds detail-page tab lists, sets two header icons
 * and opens the house picker.
 */
package com.taldarex.wuye.V2.works.work_order.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.Utils.LogUtils;
import com.taldarex.wuye.Utils.compress.CompressFileClient;
import com.taldarex.wuye.Utils.compress.CompressFileQuality;
import com.taldarex.wuye.Utils.compress.CompressFileSize;
import com.taldarex.wuye.V2.works.work_order.activity.HouseTreeActivity;
import com.taldarex.wuye.V2.works.work_order.bean.DictionaryTypeBean;
import com.taldarex.wuye.V2.works.work_order.bean.FileBean;
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean;
import com.taldarex.wuye.V2.works.work_order.bean.FlowNodeSetBean;
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean;
import com.taldarex.wuye.V2.works.work_order.bean.ProjectOtherSetBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean;
import com.taldarex.wuye.V2.works.work_order.model.FileDocModel;
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderOperationModel;
import com.taldarex.wuye.V2.works.work_order.view.AddTimeView;
import com.taldarex.wuye.V2.works.work_order.view.AddTrackDescView;
import com.taldarex.wuye.V2.works.work_order.view.ApplyForCloseBillView;
import com.taldarex.wuye.V2.works.work_order.view.AuditBillView;
import com.taldarex.wuye.V2.works.work_order.view.ChangeBillView;
import com.taldarex.wuye.V2.works.work_order.view.CompleteBillView;
import com.taldarex.wuye.V2.works.work_order.view.DelayTimeView;
import com.taldarex.wuye.V2.works.work_order.view.DictionaryListView;
import com.taldarex.wuye.V2.works.work_order.view.EvaluationBillView;
import com.taldarex.wuye.V2.works.work_order.view.IgnoreBillView;
import com.taldarex.wuye.V2.works.work_order.view.PainToUnpaidView;
import com.taldarex.wuye.V2.works.work_order.view.ProjectOtherSetView;
import com.taldarex.wuye.V2.works.work_order.view.ReceiveBillView;
import com.taldarex.wuye.V2.works.work_order.view.RefundBillView;
import com.taldarex.wuye.V2.works.work_order.view.RefuseBillView;
import com.taldarex.wuye.V2.works.work_order.view.ReinforceBillView;
import com.taldarex.wuye.V2.works.work_order.view.ReinforceRecallBillView;
import com.taldarex.wuye.V2.works.work_order.view.SuperviseBillView;
import com.taldarex.wuye.V2.works.work_order.view.SuspendOrNotBillView;
import com.taldarex.wuye.V2.works.work_order.view.TransferBillView;
import com.taldarex.wuye.V2.works.work_order.view.TransferRecallBillView;
import com.taldarex.wuye.V2.works.work_order.view.UnpaidToPainView;
import com.taldarex.wuye.V2.works.work_order.view.VisitBillView;
import com.taldarex.wuye.V2.works.work_order.view.WorkOrderOperationView;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.TwoButtonDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The attached view must implement every view interface this presenter calls for the actions it
 * triggers, because each handler casts getView() to the interface it needs; a view lacking it
 * fails with ClassCastException when that reply arrives.
 */
public class WorkOrderOperationPresenter extends BasePresenter<WorkOrderOperationModel, BaseView>{

    /**
     * Log tag, used only by the combined dictionary and project-settings request.
     */
    private static final String TAG = "WorkOrderOperation";

    /**
     * Sends the prepared JSON unchanged and forwards the reply string to ReceiveBillView;
     * getView() is cast without a null check here, so the view must still be attached when the
     * reply arrives.
     */
    public void receiveBill(String json) {
        model.receiveBill(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                ((ReceiveBillView) getView()).receiveBill(value);
            }
        });
    }

    /**
     * Same single-request shape as receiveBill, with the reply going to RefuseBillView.
     */
    public void refuseBill(String json) {
        model.refuseBill(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                ((RefuseBillView) getView()).refuseBill(value);
            }
        });
    }

    /**
     * Single request; the reply goes to IgnoreBillView and the view must still be attached.
     */
    public void ignoreBill(String json) {
        model.ignoreBill(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                ((IgnoreBillView) getView()).ignoreBill(value);
            }
        });
    }

    /**
     * Transfer and its recall below are separate endpoints reported through two separate view
     * interfaces.
     */
    public void transferBill(String json) {
        model.transferBill(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                ((TransferBillView) getView()).transferBill(value);
            }
        });
    }

    public void transferRecallBill(String json){
        model.transferRecallBill(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                ((TransferRecallBillView) getView()).transferRecallBill(value);
            }
        });
    }

    /**
     * Reinforce and its recall below mirror the transfer pair: one request each, replies to
     * ReinforceBillView and ReinforceRecallBillView.
     */
    public void reinforceBill(String json) {
        model.reinforceBill(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                ((ReinforceBillView) getView()).reinforceBill(value);
            }
        });
    }

    public void reinforceRecallBill(String json) {
        model.reinforceRecallBill(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                ((ReinforceRecallBillView) getView()).reinforceRecallBill(value);
            }
        });
    }

    /**
     * Both refund calls report to RefundBillView, so one refund screen receives both the daily
     * allowance and the refund result.
     */
    public void refundBill(String json) {
        model.refundBill(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                ((RefundBillView) getView()).refundBill(value);
            }
        });
    }

    /**
     * Takes no request body; the reply string is passed to the view as is, for it to interpret.
     */
    public void getTodayAllowRefundTimes(){
        model.getTodayAllowRefundTimes().subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                ((RefundBillView) getView()).getTodayAllowRefundTimes(value);
            }
        });
    }

    /**
     * Plain JSON path; the attachment overload below delegates here when it has no files.
     */
    public void suspendOrNotBill(String json) {
        model.suspendOrNotBill(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                ((SuspendOrNotBillView) getView()).suspendOrNotBill(value);
            }
        });
    }

    /**
     * From here on most handlers read getView() first and drop the reply when it returns null
     * instead of casting it.
     */
    public void painToUnpaid(String json){
        model.painToUnpaid(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                BaseView view = getView();
                if (view == null) return;
                ((PainToUnpaidView) view).painToUnpaid(value);
            }
        });
    }

    /**
     * Calls model.unpaidToPaid but reports through UnpaidToPainView.unpaidToPain; the pairing of
     * these differently spelled names is fixed here.
     */
    public void unpaidToPaid(String json){
        model.unpaidToPaid(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                BaseView view = getView();
                if (view == null) return;
                ((UnpaidToPainView) view).unpaidToPain(value);
            }
        });
    }

    /**
     * Upload-then-send flow shared by most attachment overloads: upload the files, flatten the
     * returned list into single documents, map each to its id, gather the ids back into one list,
     * put them into params and send the serialized map.
     */
    public void painToUnpaid(List<? extends FileBean> lists, Map<String,Object> params) {
        // Null and empty lists both skip uploading, so no fileId key is added to params in that
        // case.
        if (lists == null || lists.size() ==0) {
            painToUnpaid(GsonUtils.getGsson().toJson(params));
            return;
        }
        FileDocModel fileDocModel = new FileDocModel();
        // fileUploadIo emits the uploaded documents as a list; flatMap with fromIterable turns it
        // into single items so each can be mapped to its id.
        fileDocModel.fileUploadIo(lists)
                .flatMap(new Function<List<FileDocBean>, ObservableSource<FileDocBean>>() {
                    @Override
                    public ObservableSource<FileDocBean> apply(List<FileDocBean> fileDocBeans) throws Exception {
                        return Observable.fromIterable(fileDocBeans);
                    }
                })
                .map(new Function<FileDocBean, String>() {
                    @Override
                    public String apply(FileDocBean fileDocBean) throws Exception {
                        // Only the server-side id of each uploaded document is sent; the rest of
                        // FileDocBean is dropped.
                        return fileDocBean.getId();
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<String>, ObservableSource<HttpResult<String>>>() {
                    // toList waits for the upload stream to complete and yields all ids in emitted
                    // order as one list, which this step turns into the actual request.
                    @Override
                    public Observable<HttpResult<String>> apply(List<String> s) throws Exception {
                        // Writes into the caller's map, so the map must be mutable and keeps the
                        // fileId entry afterwards; uploads returning ids a and b give "fileId":
                        // ["a", "b"] in the JSON.
                        params.put("fileId", s);
                        String json = GsonUtils.getGsson().toJson(params);
                        return model.painToUnpaid(json);
                    }
                }).subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String value) {
                        // Same null-view guard as the plain overload, so both paths behave alike
                        // when the view is gone.
                        BaseView view = getView();
                        if (view == null) return;
                        ((PainToUnpaidView) view).painToUnpaid(value);
                    }
                });
    }

    /**
     * Same upload-then-send flow as the painToUnpaid overload, ending in model.suspendOrNotBill
     * with the ids under fileId.
     */
    public void suspendOrNotBill(List<? extends FileBean> lists, Map<String, Object> params) {
        if (lists == null || lists.size() == 0) {
            suspendOrNotBill(GsonUtils.getGsson().toJson(params));
            return;
        }

        FileDocModel fileDocModel = new FileDocModel();
        fileDocModel.fileUploadIo(lists)
                .flatMap(new Function<List<FileDocBean>, ObservableSource<FileDocBean>>() {
                    @Override
                    public ObservableSource<FileDocBean> apply(List<FileDocBean> fileDocBeans) throws Exception {
                        return Observable.fromIterable(fileDocBeans);
                    }
                })
                .map(new Function<FileDocBean, String>() {
                    @Override
                    public String apply(FileDocBean fileDocBean) throws Exception {
                        return fileDocBean.getId();
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(List<String> list) throws Exception {
                        // Adds fileId to the caller's map before serializing; the empty-list path
                        // above never adds it.
                        params.put("fileId", list);
                        String json = GsonUtils.getGsson().toJson(params);
                        return model.suspendOrNotBill(json);
                    }
                })
                .subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                BaseView view = getView();
                if (view == null) return;
                ((SuspendOrNotBillView) view).suspendOrNotBill(value);
            }
        });
    }

    /**
     * Plain JSON path for applying to close; the attachment overload below falls back to it.
     */
    public void applyForCloseBill(String json){
        model.applyForCloseBill(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                BaseView view = getView();
                if (view == null) return;
                ((ApplyForCloseBillView) view).applyForCloseBill(value);
            }
        });
    }

    /**
     * Has no attachment overload; the reply goes to WorkOrderOperationView.closeBill.
     */
    public void closeBill(String json){
       model.closeBill(json).subscribe(new ResultObserver<String>(this) {
           @Override
           public void _onNext(String value) {
               BaseView view = getView();
               if (view == null) return;
               ((WorkOrderOperationView) view).closeBill(value);
           }
       });
    }

    /**
     * Upload-then-send flow for a close application; ids go under fileId and the reply to
     * ApplyForCloseBillView.
     */
    public void applyForCloseBill(List<? extends FileBean> lists, Map<String, Object> params) {
        if (lists == null || lists.size() == 0) {
            applyForCloseBill(GsonUtils.getGsson().toJson(params));
            return;
        }

        FileDocModel fileDocModel = new FileDocModel();
        fileDocModel.fileUploadIo(lists)
                .flatMap(new Function<List<FileDocBean>, ObservableSource<FileDocBean>>() {
                    @Override
                    public ObservableSource<FileDocBean> apply(List<FileDocBean> fileDocBeans) throws Exception {
                        return Observable.fromIterable(fileDocBeans);
                    }
                })
                .map(new Function<FileDocBean, String>() {
                    @Override
                    public String apply(FileDocBean fileDocBean) throws Exception {
                        return fileDocBean.getId();
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(List<String> list) throws Exception {
                        params.put("fileId", list);
                        String json = GsonUtils.getGsson().toJson(params);
                        return model.applyForCloseBill(json);
                    }
                })
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String value) {
                        BaseView view = getView();
                        if (view == null) return;
                        ((ApplyForCloseBillView) view).applyForCloseBill(value);
                    }
                });
    }

    /**
     * Unlike the overloads above, chooses one of two observables first and subscribes once at the
     * end, so both the plain and the upload path share the single handler that reports to
     * AddTimeView.addTime.
     */
    public void addWorkTime(List<? extends FileBean> lists, Map<String, Object> params){
        Observable<HttpResult<String>> observable;
        // No files: the request is built directly from params without a fileId entry.
        if(lists == null || lists.size() == 0){
            String json = GsonUtils.getGsson().toJson(params);
            observable = model.addWorkTime(json);
        } else{
            // With files: the same upload, flatten, map-to-id and toList chain, ending in
            // model.addWorkTime.
            observable =  new FileDocModel().fileUploadIo(lists)
                    .flatMap(new Function<List<FileDocBean>, ObservableSource<FileDocBean>>() {
                        @Override
                        public ObservableSource<FileDocBean> apply(List<FileDocBean> fileDocBeans) throws Exception {
                            return Observable.fromIterable(fileDocBeans);
                        }
                    })
                    .map(new Function<FileDocBean, String>() {
                        @Override
                        public String apply(FileDocBean fileDocBean) throws Exception {
                            return fileDocBean.getId();
                        }
                    })
                    .toList()
                    .flatMapObservable(new Function<List<String>, ObservableSource<HttpResult<String>>>() {
                        @Override
                        public ObservableSource<HttpResult<String>> apply(List<String> list) throws Exception {
                            // The caller's params gain the fileId list before serialization.
                            params.put("fileId", list);
                            String json = GsonUtils.getGsson().toJson(params);
                            return model.addWorkTime(json);
                        }
                    });
        }
        // Subscribing here starts whichever chain was chosen above.
        observable.subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                BaseView view = getView();
                if (view == null) return;
                ((AddTimeView) view).addTime(value);

            }
        });
    }

    /**
     * Same two-branch, single-subscribe layout as addWorkTime, calling model.delayFinishTime and
     * reporting to DelayTimeView.delayTime.
     */
    public void delayFinishTime(List<? extends FileBean> lists, Map<String, Object> params){
        Observable<HttpResult<String>> observable;
        if(lists == null || lists.size() == 0){
            String json = GsonUtils.getGsson().toJson(params);
            observable = model.delayFinishTime(json);
        } else{
            observable =  new FileDocModel().fileUploadIo(lists)
                    .flatMap(new Function<List<FileDocBean>, ObservableSource<FileDocBean>>() {
                        @Override
                        public ObservableSource<FileDocBean> apply(List<FileDocBean> fileDocBeans) throws Exception {
                            return Observable.fromIterable(fileDocBeans);
                        }
                    })
                    .map(new Function<FileDocBean, String>() {
                        @Override
                        public String apply(FileDocBean fileDocBean) throws Exception {
                            return fileDocBean.getId();
                        }
                    })
                    .toList()
                    .flatMapObservable(new Function<List<String>, ObservableSource<HttpResult<String>>>() {
                        @Override
                        public ObservableSource<HttpResult<String>> apply(List<String> list) throws Exception {
                            // Ids land in the caller's map under fileId before it is serialized.
                            params.put("fileId", list);
                            String json = GsonUtils.getGsson().toJson(params);
                            return model.delayFinishTime(json);
                        }
                    });
        }
        observable.subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                BaseView view = getView();
                if (view == null) return;
                ((DelayTimeView) view).delayTime(value);

            }
        });
    }

    /**
     * Single request; the reply goes to WorkOrderOperationView.updateToUrgency.
     */
    public void updateToUrgency(String json){
        model.updateToUrgency(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                BaseView view = getView();
                if (view == null) return;
                ((WorkOrderOperationView) view).updateToUrgency(value);
            }
        });
    }

    /**
     * Plain JSON path for a tracking note; the attachment overload below delegates here with no
     * files.
     */
    public void addTrackDesc(String json){
        model.addTrackDesc(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                BaseView view = getView();
                if (view == null) return;
                ((AddTrackDescView) view).addTrackDesc(value);
            }
        });
    }

    /**
     * Upload-then-send flow for a tracking note with attachments, ids under fileId.
     */
    public void addTrackDesc(List<? extends FileBean> lists, Map<String, Object> params) {
        if (lists == null || lists.size() == 0) {
            addTrackDesc(GsonUtils.getGsson().toJson(params));
            return;
        }

        FileDocModel fileDocModel = new FileDocModel();
        fileDocModel.fileUploadIo(lists)
                .flatMap(new Function<List<FileDocBean>, ObservableSource<FileDocBean>>() {
                    @Override
                    public ObservableSource<FileDocBean> apply(List<FileDocBean> fileDocBeans) throws Exception {
                        return Observable.fromIterable(fileDocBeans);
                    }
                })
                .map(new Function<FileDocBean, String>() {
                    @Override
                    public String apply(FileDocBean fileDocBean) throws Exception {
                        return fileDocBean.getId();
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(List<String> list) throws Exception {
                        params.put("fileId", list);
                        String json = GsonUtils.getGsson().toJson(params);
                        return model.addTrackDesc(json);
                    }
                })
                .subscribe(new ResultObserver<String>(this) {
                            @Override
                            public void _onNext(String value) {
                                BaseView view = getView();
                                if (view == null) return;
                                ((AddTrackDescView) view).addTrackDesc(value);
                            }
                        });
    }

    /**
     * Plain JSON path for supervising a bill.
     */
    public void superviseBill(String json){
        model.superviseBill(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                BaseView view = getView();
                if (view == null) return;
                ((SuperviseBillView) view).superviseBill(value);
            }
        });
    }

    /**
     * Upload-then-send flow for supervision, ids under fileId, reply to SuperviseBillView.
     */
    public void superviseBill(List<? extends FileBean> lists, Map<String, Object> params) {
        if (lists == null || lists.size() == 0) {
            superviseBill(GsonUtils.getGsson().toJson(params));
            return;
        }

        FileDocModel fileDocModel = new FileDocModel();
        fileDocModel.fileUploadIo(lists)
                .flatMap(new Function<List<FileDocBean>, ObservableSource<FileDocBean>>() {
                    @Override
                    public ObservableSource<FileDocBean> apply(List<FileDocBean> fileDocBeans) throws Exception {
                        return Observable.fromIterable(fileDocBeans);
                    }
                })
                .map(new Function<FileDocBean, String>() {
                    @Override
                    public String apply(FileDocBean fileDocBean) throws Exception {
                        return fileDocBean.getId();
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(List<String> list) throws Exception {
                        params.put("fileId", list);
                        String json = GsonUtils.getGsson().toJson(params);
                        return model.superviseBill(json);
                    }
                })
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String value) {
                        BaseView view = getView();
                        if (view == null) return;
                        ((SuperviseBillView) view).superviseBill(value);
                    }
                });
    }

    /**
     * Answer to a transfer (accept or not); the decision travels inside the JSON and the reply
     * goes to WorkOrderOperationView.
     */
    public void transferReceiveOrNotBill(String json){
        model.transferReceiveOrNotBill(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                BaseView view = getView();
                if (view == null) return;
                ((WorkOrderOperationView) view).transferReceiveOrNotBill(value);
            }
        });
    }

    /**
     * Answer to a reinforcement, mirroring transferReceiveOrNotBill.
     */
    public void reinforceReceiveOrNotBill(String json){
        model.reinforceReceiveOrNotBill(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                BaseView view = getView();
                if (view == null) return;
                ((WorkOrderOperationView) view).reinforceReceiveOrNotBill(value);
            }
        });
    }

    /**
     * Serializes the map as is; the combined completeBill below calls it when there are neither
     * photos nor a signature.
     */
    public void completeBill(Map<String, Object> map) {
        String json = GsonUtils.getGsson().toJson(map);
        model.completeBill(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                BaseView view = getView();
                if (view == null) return;
                ((CompleteBillView) view).completeBill(value);
            }
        });

    }

    /**
     * Wraps the single signature in a one-element list so the list-based upload can be reused;
     * signFileId then holds one id for each document the upload returns.
     */
    public void completeBill(FileBean signFile, Map<String, Object> params, CompressFileClient fileClient) {
        FileDocModel fileDocModel = new FileDocModel();
        List<FileBean> list = new ArrayList<>();
        list.add(signFile);
        // Uses the given compression client; the combined overload passes its size-limited client
        // here.
        fileDocModel.fileUploadIo(list, fileClient)
                .flatMap(new Function<List<FileDocBean>, ObservableSource<FileDocBean>>() {
                    @Override
                    public ObservableSource<FileDocBean> apply(List<FileDocBean> fileDocBeans) throws Exception {
                        return Observable.fromIterable(fileDocBeans);
                    }
                })
                .map(new Function<FileDocBean, String>() {
                    @Override
                    public String apply(FileDocBean fileDocBean) throws Exception {
                        return fileDocBean.getId();
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(List<String> list) throws Exception {
                        // The signature ids go under signFileId, not fileId or completeFileId.
                        params.put("signFileId", list);
                        String json = GsonUtils.getGsson().toJson(params);
                        return model.completeBill(json);
                    }
                })
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String value) {
                        BaseView view = getView();
                        if (view == null) return;
                        ((CompleteBillView) view).completeBill(value);
                    }
                });
    }

    /**
     * Has no empty-list shortcut, so callers must pass at least one photo; the combined overload
     * only calls it with a non-empty list.
     */
    public void completeBill(List<? extends FileBean> lists, Map<String, Object> params,CompressFileClient fileClient) {
        FileDocModel fileDocModel = new FileDocModel();
        fileDocModel.fileUploadIo(lists,fileClient)
                .flatMap(new Function<List<FileDocBean>, ObservableSource<FileDocBean>>() {
                    @Override
                    public ObservableSource<FileDocBean> apply(List<FileDocBean> fileDocBeans) throws Exception {
                        return Observable.fromIterable(fileDocBeans);
                    }
                })
                .map(new Function<FileDocBean, String>() {
                    @Override
                    public String apply(FileDocBean fileDocBean) throws Exception {
                        return fileDocBean.getId();
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(List<String> list) throws Exception {
                        // Completion photo ids go under completeFileId.
                        params.put("completeFileId", list);
                        String json = GsonUtils.getGsson().toJson(params);
                        return model.completeBill(json);
                    }
                })
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String value) {
                        BaseView view = getView();
                        if (view == null) return;
                        ((CompleteBillView) view).completeBill(value);
                    }
                });
    }

    /**
     * Picks one of four paths from two inputs. Neither photos nor signature: send params only.
     * Photos only: photo upload. Photos and signature: both uploads in parallel. Signature only:
     * signature upload. Photos use quality compression, the signature size compression.
     */
    public void completeBill(List<? extends FileBean> completeDataList, FileBean signFile, Map<String, Object> params) {
        // Quality-based compression client for the completion photos.
        CompressFileQuality compressFileQuality = new CompressFileQuality();
        CompressFileClient fileQualityClient = new CompressFileClient();
        fileQualityClient.setCompressFile(compressFileQuality);

        // The signature client limits the image to 160 by 160 through CompressFileSize, unlike the
        // quality-only client above.
        CompressFileSize compressFileSize = new CompressFileSize();
        compressFileSize.setMaxHeight(160);
        compressFileSize.setMaxWidth(160);

        CompressFileClient fileSizeClient = new CompressFileClient();
        fileSizeClient.setCompressFile(compressFileSize);



        // Null and empty photo lists count the same; this branch sends the map without any file
        // keys.
        if ((completeDataList == null || completeDataList.size() == 0) && signFile == null) {
            completeBill(params);
        } else if (completeDataList != null && completeDataList.size() != 0) {
            // Photos present but no signature: only the photo ids are sent, under completeFileId.
            if (signFile == null) {
                completeBill(completeDataList, params,fileQualityClient);
            } else {
                // Both present: the two uploads are built as separate observables, each with its
                // own compression client.
                FileDocModel fileDocModel = new FileDocModel();
                List<FileBean> list = new ArrayList<>();
                list.add(signFile);
                Observable<List<FileDocBean>> completionPics = fileDocModel.fileUploadIo(completeDataList,fileQualityClient);
                Observable<List<FileDocBean>> signPics = fileDocModel.fileUploadIo(list,fileSizeClient);
                // zip pairs the first list from each upload, so the request waits for both; an
                // error from either upload ends the whole chain with that error.
                Observable.zip(completionPics, signPics, new BiFunction<List<FileDocBean>, List<FileDocBean>, Map<String,List<FileDocBean>>>() {
                    @Override
                    public Map<String,List<FileDocBean>> apply(List<FileDocBean> fileDocBeans, List<FileDocBean> fileDocBeans2) throws Exception {
                        // Labels the two lists so the next step can put the signature documents
                        // after the photos.
                        Map<String,List<FileDocBean>> map = new HashMap<>();
                        map.put("pics", fileDocBeans);
                        map.put("sign", fileDocBeans2);
                        return map;
                    }
                })
                        .flatMap(new Function<Map<String, List<FileDocBean>>, ObservableSource<FileDocBean>>() {
                            @Override
                            public ObservableSource<FileDocBean> apply(Map<String, List<FileDocBean>> map) throws Exception {
                                List<FileDocBean> list = map.get("pics");
                                List<FileDocBean> sign = map.get("sign");
                                // Appends to the photo list returned by the upload, so signature
                                // ids come last: photos [p1, p2] plus sign [s] become [p1, p2, s].
                                list.addAll(sign);
                                return Observable.fromIterable(list);

                            }
                        })
                        .map(new Function<FileDocBean, String>() {
                            @Override
                            public String apply(FileDocBean fileDocBean) throws Exception {
                                // Ids keep the order built above, which the split below relies on.
                                return fileDocBean.getId();
                            }
                        })
                        .toList()
                        .flatMapObservable(new Function<List<String>, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(List<String> list) throws Exception {
                                // the signature id was appended last
                                String s = list.remove(list.size() - 1);
                                // Continuing the example, [p1, p2, s] loses s, so completeFileId =
                                // [p1, p2] and signFileId = [s]; the signature is sent as a
                                // one-element list, matching the signature-only overload.
                                List<String> listId = new ArrayList<>();
                                listId.add(s);
                                params.put("completeFileId", list);
                                params.put("signFileId", listId);
                                String json = GsonUtils.getGsson().toJson(params);

                                // One completeBill request carries both id lists.
                                return model.completeBill(json);

                            }
                        })
                        .subscribe(new ResultObserver<String>(this) {
                            @Override
                            public void _onNext(String value) {
                                BaseView view = getView();
                                if (view == null) return;
                                ((CompleteBillView) view).completeBill(value);
                            }
                        });
            }
        } else {
            // Reached only when photos are null or empty and signFile is non-null, since the first
            // branch took the case where both are missing.
            completeBill(signFile, params, fileSizeClient);
        }
    }

    /**
     * Plain JSON path for an audit; the overload below falls back to it with no files.
     */
    public void auditBill(String json) {
        model.auditBill(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                BaseView view = getView();
                if (view == null) return;
                ((AuditBillView) view).auditBill(value);
            }
        });
    }

    /**
     * Upload-then-send flow for an audit, ids under fileId, reply to AuditBillView.
     */
    public void auditBill(List<? extends FileBean> lists, Map<String, Object> params) {
        if (lists == null || lists.size() == 0) {
            auditBill(GsonUtils.getGsson().toJson(params));
            return;
        }

        FileDocModel fileDocModel = new FileDocModel();
        fileDocModel.fileUploadIo(lists)
                .flatMap(new Function<List<FileDocBean>, ObservableSource<FileDocBean>>() {
                    @Override
                    public ObservableSource<FileDocBean> apply(List<FileDocBean> fileDocBeans) throws Exception {
                        return Observable.fromIterable(fileDocBeans);
                    }
                })
                .map(new Function<FileDocBean, String>() {
                    @Override
                    public String apply(FileDocBean fileDocBean) throws Exception {
                        return fileDocBean.getId();
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(List<String> list) throws Exception {
                        params.put("fileId", list);
                        String json = GsonUtils.getGsson().toJson(params);
                        return model.auditBill(json);
                    }
                })
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String value) {
                        BaseView view = getView();
                        if (view == null) return;
                        ((AuditBillView) view).auditBill(value);
                    }
                });
    }

    /**
     * Plain JSON path for an evaluation.
     */
    public void evaluationBill(String json) {
        model.evaluationBill(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                BaseView view = getView();
                if (view == null) return;
                ((EvaluationBillView) view).evaluationBill(value);
            }
        });
    }

    /**
     * Upload-then-send flow for an evaluation, ids under fileId, reply to EvaluationBillView.
     */
    public void evaluationBill(List<? extends FileBean> lists, Map<String, Object> params) {
        if (lists == null || lists.size() == 0) {
            evaluationBill(GsonUtils.getGsson().toJson(params));
            return;
        }

        FileDocModel fileDocModel = new FileDocModel();
        fileDocModel.fileUploadIo(lists)
                .flatMap(new Function<List<FileDocBean>, ObservableSource<FileDocBean>>() {
                    @Override
                    public ObservableSource<FileDocBean> apply(List<FileDocBean> fileDocBeans) throws Exception {
                        return Observable.fromIterable(fileDocBeans);
                    }
                })
                .map(new Function<FileDocBean, String>() {
                    @Override
                    public String apply(FileDocBean fileDocBean) throws Exception {
                        return fileDocBean.getId();
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(List<String> list) throws Exception {
                        params.put("fileId", list);
                        String json = GsonUtils.getGsson().toJson(params);
                        return model.evaluationBill(json);
                    }
                })
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String value) {
                        BaseView view = getView();
                        if (view == null) return;
                        ((EvaluationBillView) view).evaluationBill(value);
                    }
                });
    }

    /**
     * Single request with no attachment overload; the reply goes to VisitBillView.
     */
    public void visitBill(String json) {
        model.visitBill(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                BaseView view = getView();
                if (view == null) return;
                ((VisitBillView) view).visitBill(value);

            }
        });
    }

    /**
     * Calls model.addTime, a different endpoint from addWorkTime, although both report to
     * AddTimeView.addTime.
     */
    public void addTime(String json) {
        model.addTime(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                BaseView view = getView();
                if (view == null) return;
                ((AddTimeView) view).addTime(value);
            }
        });
    }

    /**
     * Upload-then-send flow for addTime, ids under fileId.
     */
    public void addTime(List<? extends FileBean> lists, Map<String, Object> params) {
        if (lists == null || lists.size() == 0) {
            addTime(GsonUtils.getGsson().toJson(params));
            return;
        }

        FileDocModel fileDocModel = new FileDocModel();
        fileDocModel.fileUploadIo(lists)
                .flatMap(new Function<List<FileDocBean>, ObservableSource<FileDocBean>>() {
                    @Override
                    public ObservableSource<FileDocBean> apply(List<FileDocBean> fileDocBeans) throws Exception {
                        return Observable.fromIterable(fileDocBeans);
                    }
                })
                .map(new Function<FileDocBean, String>() {
                    @Override
                    public String apply(FileDocBean fileDocBean) throws Exception {
                        return fileDocBean.getId();
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(List<String> list) throws Exception {
                        params.put("fileId", list);
                        String json = GsonUtils.getGsson().toJson(params);
                        return model.addTime(json);
                    }
                })
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String value) {
                        BaseView view = getView();
                        if (view == null) return;
                        ((AddTimeView) view).addTime(value);
                    }
                });
    }

    /**
     * The reply arrives as a parsed list of DictionaryTypeBean rather than a string; the view is
     * cast without a null check.
     */
    public void getDictionaryList(String json) {
        model.getDictionaryList(json).subscribe(new ResultObserver<List<DictionaryTypeBean>>(this) {
            @Override
            public void _onNext(List<DictionaryTypeBean> value) {
                ((DictionaryListView) getView()).getDictionaryList(value);
            }
        });
    }

    /**
     * 同时请求数据字典和项目其他设置
     */
    public void getDictionaryAndProjectOtherSet(String dictionaryJson , String projectJson) {
        // Each result is delivered to the view inside its own flatMap, not in the final observer;
        // the returned acknowledgement string only tells zip that this side finished.
        Observable<String> observable1 = model.getDictionaryList(dictionaryJson)
                .flatMap(new Function<HttpResult<List<DictionaryTypeBean>>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(HttpResult<List<DictionaryTypeBean>> listHttpResult) throws Exception {
                        // Runs before the view callback; if throwsError throws, the callback is
                        // skipped and the exception ends this side with an error, which zip passes
                        // on.
                        throwsError(listHttpResult);
                        BaseView view = getView();
                        // A missing view only skips the callback; the acknowledgement is still
                        // emitted, so zip can complete.
                        if (view != null) {
                            ((DictionaryListView) view).getDictionaryList(listHttpResult.getData());
                        }
                        return Observable.just("数据字典请求成功!");
                    }
                });
        // Delivered through CompleteBillView, so the view here must implement both that and
        // DictionaryListView.
        Observable<String> observable2 = model.getProjectOtherSet(projectJson)
                .flatMap(new Function<HttpResult<ProjectOtherSetBean>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(HttpResult<ProjectOtherSetBean> projectOtherSetBeanHttpResult) throws Exception {
                        throwsError(projectOtherSetBeanHttpResult);
                        BaseView view = getView();
                        if (view != null) {
                            ((CompleteBillView) view).getProjectOtherSet(projectOtherSetBeanHttpResult.getData());
                        }
                        return Observable.just("项目其他设置请求成功!");
                    }
                });
        // zip fires only after both sides emit; their strings are discarded in favour of
        // "success", and the current thread name is logged.
        Observable.zip(observable1, observable2, new BiFunction<String, String, String>() {
            @Override
            public String apply(String pojo, String pojo2) throws Exception {
                LogUtils.d(TAG, Thread.currentThread().getName());
                return "success";
            }
        })
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String value) {
                        // The final observer only logs; every view update already happened inside
                        // the two flatMaps.
                        LogUtils.d(TAG,value);
                    }
                });
    }

    /**
     * Reuses the passed list after clearing it, or creates one when it is null, and returns that
     * same list, so a caller that holds the list sees the new tabs. A bill in "待回访" yields four
     * tabs: the two base tabs plus "审核记录" and "评价记录".
     */
    public List<String> getMenuList(WorkOrderDetailBean workOrderDetailBean, List<String> list){
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        // The two base tabs are added even when the bean is null.
        list.add("物料信息");
        list.add("跟进记录");
        if (workOrderDetailBean != null) {
            // getStatus() must not be null, since a String switch on null throws
            // NullPointerException; any status not listed keeps only the two base tabs.
            switch (workOrderDetailBean.getStatus()) {
                // Closed and pending-close bills share the full set of five tabs.
                case "已关闭":
                case "待关闭":
                    list.add("审核记录");
                    list.add("评价记录");
                    list.add("回访记录");
                    break;
                // One step earlier in the flow, the visit record tab is left out.
                case "待回访":
                    list.add("审核记录");
                    list.add("评价记录");
                    break;
                // Only the audit record tab is added at this stage.
                case "待评价":
                    list.add("审核记录");
                    break;
                default:
                    break;
            }
        }
        return list;
    }

    /**
     * Builds tabs from flow node names: each recognised node adds one tab in nodeList order,
     * unknown names add none, and a repeated name adds its tab again. nodeList must not be null.
     * For example ["待开始", "进行中", "待评价"] yields ["物料信息", "跟进记录", "审核记录"].
     */
    public List<String> getMenuList(List<String> nodeList, List<String> list){
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        for (String s : nodeList) {
            // s.equals needs non-null elements in nodeList.
            if(s.equals("待开始")){
                list.add("物料信息");
            }
            if(s.equals("进行中")){
                list.add("跟进记录");
            }
            if(s.equals("待评价")){
                list.add("审核记录");
            }
            if(s.equals("待回访")){
                list.add("评价记录");
            }
            if(s.equals("待关闭")){
                list.add("回访记录");
            }
        }
        return list;
    }

    /**
     * Sets the two header icons from the bill, the project type and two flags; leftPic and
     * rightPic must both be non-null in every case.
     */
    public void showRightMenuButton(WorkOrderDetailBean workOrderDetailBean, int projectType, boolean isHidden, boolean isReadOnly, ImageView leftPic, ImageView rightPic) {
        // With no bill loaded both icons are hidden and nothing else is checked.
        if(workOrderDetailBean == null){
            leftPic.setVisibility(View.GONE);
            rightPic.setVisibility(View.GONE);
            return;
        }
        // Hidden or read-only views hide both icons regardless of status or project type.
        if(isHidden || isReadOnly){
            leftPic.setVisibility(View.GONE);
            rightPic.setVisibility(View.GONE);
            return;
        }
        // Only project types 0 and 1 are handled; any other value leaves both icons as they were.
        switch (projectType) {
            case 0:
                switch (workOrderDetailBean.getStatus()) {
                    // For these statuses the left menu icon is hidden; any other status shows it
                    // with the menu image.
                    case "待确认":
                    case "待派单":
                    case "待接单":
                        leftPic.setVisibility(View.GONE);
                        break;
                    default:
                        leftPic.setVisibility(View.VISIBLE);
                        leftPic.setImageResource(R.mipmap.work_order_menu_icon);
                        break;
                }
                // Type 0 never shows the right icon.
                rightPic.setVisibility(View.GONE);
                break;
            case 1:
                // getLockReason() is read only when the bill is locked, thanks to &&; a locked
                // bill whose reason lacks "申请闭单" still shows the append icon.
                if(workOrderDetailBean.isLocked() && workOrderDetailBean.getLockReason().contains("申请闭单")){
                    leftPic.setVisibility(View.GONE);
                }else{
                    leftPic.setVisibility(View.VISIBLE);
                    leftPic.setImageResource(R.mipmap.order_track_append_icon);
                }
                // The urgent icon is offered only while the bill is not yet urgent.
                if(workOrderDetailBean.isUrgent()){
                    rightPic.setVisibility(View.GONE);
                }else{
                    rightPic.setVisibility(View.VISIBLE);
                    rightPic.setImageResource(R.mipmap.order_track_urgent_icon);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The node query is passed to the model as a map, not as serialized JSON; the reply is a
     * parsed FlowNodeSetBean.
     */
    public void getFlowNodeSetByNode(Map<String, Object> map){
        model.getFlowNodeSetByNode(map).subscribe(new ResultObserver<FlowNodeSetBean>(this) {
            @Override
            public void _onNext(FlowNodeSetBean value) {
                BaseView view = getView();
                if (view == null) return;
                ((WorkOrderOperationView) view).getFlowNodeSetByNode(value);

            }
        });
    }

    /**
     * The view's confirm() takes no arguments, so the reply string is discarded.
     */
    public void confirm(String json){
        model.confirm(json).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                ((WorkOrderOperationView) getView()).confirm();
            }
        });
    }

    /**
     * opinion comes from the caller, not from the reply, and is handed back to the view once the
     * revoke reply arrives.
     */
    public void revoke(String id, String flowId, final String opinion){
        model.revoke(id,flowId).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                ((WorkOrderOperationView) getView()).revoke(opinion);
            }
        });
    }

    /**
     * Uses the two-argument ResultObserver constructor with false, unlike every other request
     * here; the effect of that flag lies in ResultObserver.
     */
    public void getProjectOtherSet(String json){
        model.getProjectOtherSet(json).subscribe(new ResultObserver<ProjectOtherSetBean>(this, false) {
            @Override
            public void _onNext(ProjectOtherSetBean projectOtherSetBean) {
                ((ProjectOtherSetView) getView()).getProjectOtherSet(projectOtherSetBean);
            }
        });
    }

    /**
     * workOrderDetailBean must be non-null; with an empty project id only a toast is shown and no
     * dialog opens.
     */
    public void showSelectHouseDialog(final Activity activity, final WorkOrderDetailBean workOrderDetailBean) {
        if (TextUtils.isEmpty(workOrderDetailBean.getProjectId())) {
            CommonToast.getInstance("未获取到工单所属项目信息!").show();
            return;
        }
        // Asks the user to pick a house because the bill has none; confirming opens the picker.
        TwoButtonDialog dialog = new TwoButtonDialog(activity, "工单所属房屋为空，不可无偿转有偿,是否现在选择房屋?", new TwoButtonDialog.DialogClickListener() {
            @Override
            public void sureBtnClick() {
                // The picker is seeded with the bill's project as the root HouseTreeBean.
                HouseTreeBean projectBean = new HouseTreeBean();
                projectBean.id = workOrderDetailBean.getProjectId();
                projectBean.name = workOrderDetailBean.getProjectName();
                Intent intent = new Intent(activity, HouseTreeActivity.class);
                intent.putExtra("projectBean",projectBean);
                // The result returns to this activity's onActivityResult under request code 1115,
                // which the activity must match to read the picked house.
                activity.startActivityForResult(intent, 1115);
            }

            // Declining takes no further action here.
            @Override
            public void negativeClick() {

            }
        });
        dialog.showDialog();
    }

    /**
     * Builds the change request from the bill's ids and the picked tree node; changeHouse is
     * always true here.
     */
    public void changeBill(WorkOrderDetailBean workOrderDetailBean, HouseTreeBean houseTreeBean) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("changeHouse",true);
        jsonObject.addProperty("billId",workOrderDetailBean.getId());
        jsonObject.addProperty("billDetailId",workOrderDetailBean.getBillDetailId());
        // The house id and name come from the picked tree node, not from the bill.
        jsonObject.addProperty("houseId",houseTreeBean.getTreeNodeId());
        jsonObject.addProperty("houseName",houseTreeBean.getTreeNodeName());
        // Passes the JsonObject itself to the model rather than a serialized string; the view is
        // cast without a null check.
        model.changeBill(jsonObject).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String value) {
                ((ChangeBillView) getView()).changeBill(value);
            }
        });
    }
}
