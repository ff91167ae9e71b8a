/*
 * Drives the renovation inspection screens. Each public method builds an Observable from the
 * model, either a network call or a local read wrapped in fromCallable, and run subscribes it on
 * the io scheduler with the matching observer called on the main thread. The in-progress list is
 * kept locally: a download replaces the local list, which is then read back. Saving a point,
 * marking a point abnormal and ending with missed points all change a bill and then upload it. The
 * bill is saved locally only after throwsError has checked the server reply. localBill reloads a
 * bill by id and fails with an ErrorResponse when it is missing.
 */
package com.taldarex.wuye.renovation.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.renovation.bean.RenovationInspectionBean;
import com.taldarex.wuye.renovation.bean.RenovationInspectionDetailBean;
import com.taldarex.wuye.renovation.bean.RenovationInspectionPersonBean;
import com.taldarex.wuye.renovation.bean.RenovationInspectionPointBean;
import com.taldarex.wuye.renovation.bean.RenovationRectifyBean;
import com.taldarex.wuye.renovation.model.RenovationInspectionModel;
import com.taldarex.wuye.RxApi.ErrorResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Ref;

/**
 * 装修巡检：巡检单列表（待接单、转单待接单、进行中、已完成）、接单派单、扫码、详情、巡检点保存、
 * 异常事件、漏检结束与整改单上报。结果经各 Observer 交给实现了对应接口的界面。
 */
public class RenovationInspectionPresenter extends BasePresenter<RenovationInspectionModel, BaseView> {

    /**
     * Exposes the model to callers that need it directly.
     */
    public RenovationInspectionModel getModel() {
        return model;
    }

    /**
     * Every request here goes through this method: the work runs on the io scheduler and the
     * observer is called on the main thread, so database reads wrapped in fromCallable also stay
     * off the main thread.
     */
    private <T> void run(Observable<T> observable, Observer<Object> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** 待接单（分页） */
    public void getRenovationList(String status, int page) {
        run(model.getRenovationList(status, page), new RenovationListObserver(this, status));
    }

    /** 转单待接单（分页） */
    public void getWaitingListFromTransfer(int page, boolean atOnce) {
        // The status is held in a kotlin Ref.ObjectRef, so the observer receives the holder rather
        // than the string itself.
        Ref.ObjectRef<String> status = new Ref.ObjectRef<>();
        status.element = "转单待接单";
        run(model.getRenovationList(status.element, page), new WaitingListFromTransferObserver(this, atOnce, status));
    }

    /** 进行中：download 时先下载替换本地，再读本地 */
    public void getInProgressList(boolean download) {
        // fromCallable defers the local query until subscription, so when downloading it runs
        // after the downloaded list has been saved.
        Observable<Object> local = Observable.fromCallable(() -> model.queryInspectionList());
        // Without download, only the local read runs. With it, the server reply is checked, saved
        // in place of the local list and then read back.
        run(download ? model.getInspectionList("进行中").flatMap(result -> {
            throwsError(result);
            model.saveInspectionList(result.getData());
            return local;
        }) : local, new InProgressRenovationListObserver(this));
    }

    /** 已完成（服务端） */
    public void getFinishList() {
        // The finished list comes straight from the server and is not saved.
        run(model.getInspectionList("已完成"), new FinishRenovationListObserver(this));
    }

    public void receiveOrder(RenovationInspectionBean bean, int position) {
        // Only the bill id goes to the server; the list position stays with the observer.
        run(model.receiveOrder(bean.getBeanId()), new ReceiveOrderObserver(this, position));
    }

    public void dispatchOrder(RenovationInspectionBean bean, RenovationInspectionPersonBean person, int position) {
        run(model.dispatchOrder(bean.getBeanId(), person), new DispatchOrderObserver(this, position));
    }

    public void getRenovationInspectionPersons() {
        run(model.getInspectionPersons(), new RenovationInspectionPersonsObserver(this));
    }

    /** 扫现场码：含该巡检点的进行中巡检单 */
    public void getScanPoints(String code) {
        // A local query only, wrapped so that it runs off the main thread.
        run(Observable.fromCallable(() -> model.queryScanPoints(code)), new BindingCodeObserver(this));
    }

    public void getRenovationDetailByNetwork(String id) {
        run(model.getRenovationDetail(id), new RenovationDetailNetworkObserver(this));
    }

    public void getRenovationDetailByLocal(String id) {
        run(Observable.fromCallable(() -> model.queryInspection(id)), new RenovationDetailLocalObserver(this));
    }

    public void getRenovationInspectionLazy(String id) {
        // The same local query as getRenovationDetailByLocal, handed to a different observer.
        run(Observable.fromCallable(() -> model.queryInspection(id)), new RenovationInspectionLazyObserver(this));
    }

    /** 下载异常事件保存本地 */
    public void downloadAbnormalEventList() {
        run(model.getAbnormalEventList().map(new AbnormalEventListMapper(this)::invoke), new AbnormalEventCountObserver(this));
    }

    public void getAbnormalEventListByLocal() {
        run(Observable.fromCallable(() -> model.queryAbnormalEventList()), new AbnormalEventListLocalObserver(this));
    }

    /** 上传巡检单，成功后保存本地 */
    private Observable<RenovationInspectionBean> upload(RenovationInspectionBean bill) {
        // The bill is saved locally only after throwsError has checked the reply, and the same
        // bill object is passed on.
        return model.uploadInspection(bill).map(result -> {
            throwsError(result);
            model.saveInspectionToLocal(bill);
            return bill;
        });
    }

    private Observable<RenovationInspectionBean> localBill(String id) {
        // The lookup runs at subscription time; a missing bill ends the chain with an
        // ErrorResponse before anything is uploaded.
        return Observable.fromCallable(() -> {
            RenovationInspectionBean bill = model.queryInspection(id);
            if (bill == null) {
                throw new ErrorResponse("未找到巡检单,请重新下载");
            }
            return bill;
        });
    }

    /** 保存巡检点（各巡检标准的结果与说明）并上传 */
    public void savePointInspectionInfo(RenovationInspectionPointBean point) {
        // The point is marked before the bill is loaded, so what putPoint receives already carries
        // COMPLETE and the finished flag.
        point.setInspectionResult("COMPLETE");
        point.setUploadFinish(true);
        // The bill is looked up by the point's inspectionBillId, and what putPoint returns is what
        // gets uploaded.
        run(localBill(point.getInspectionBillId()).flatMap(bill -> upload(model.putPoint(bill, point))),
                new SavePointInspectionInfoObserver(this));
    }

    /** 保存巡检点异常事件并上传 */
    public void savePointInspectionAbnormal(RenovationInspectionBean bill, RenovationInspectionPointBean point) {
        // Unlike savePointInspectionInfo, the bill is the caller's object and is not reloaded; the
        // result reaches the observer as the fixed text 巡检点异常.
        point.setInspectionResult("ABNORMAL");
        point.setUploadFinish(true);
        run(upload(model.putPoint(bill, point)).map(it -> "巡检点异常"), new SavePointInspectionAbnormalObserver(this));
    }

    /** 漏检结束：未巡检的巡检点记为漏检，巡检单完成并上传 */
    public void endOfMissedInspection(String explain, RenovationInspectionDetailBean detail) {
        // The detail's id is used as the local bill id.
        run(localBill(detail.getId()).flatMap(bill -> {
            for (RenovationInspectionPointBean point : bill.getDecorateBillInspectionPoints()) {
                // Only points still UN_COMPLETE become MISSED with the given explanation. Example:
                // points that are COMPLETE, UN_COMPLETE and ABNORMAL end as COMPLETE, MISSED and
                // ABNORMAL.
                if ("UN_COMPLETE".equals(point.getInspectionResult())) {
                    point.setInspectionResult("MISSED");
                    point.setAbnormalReason(explain);
                    point.setUploadFinish(true);
                }
            }
            // Called after the marking, so no point is left UN_COMPLETE when it runs.
            model.finishIfDone(bill);
            return upload(bill);
        }).map(it -> "漏检结束"), new EndOfMissedInspectionObserver(this));
    }

    public void getRectifyTypeList() {
        run(model.getRectifyTypeList(), new RectifyTypeListObserver(this));
    }

    public void saveLocalRectifyData(RenovationRectifyBean bean) {
        // The database work is wrapped in fromCallable so that run moves it to the io scheduler.
        run(Observable.fromCallable(() -> model.saveLocalRectifyData(bean)), new SaveLocalRectifyObserver(this));
    }

    public void getRectifyDataById(String sourceId) {
        run(Observable.fromCallable(() -> model.queryRectifyDataBySourceId(sourceId)), new RectifyDataObserver(this));
    }
}
