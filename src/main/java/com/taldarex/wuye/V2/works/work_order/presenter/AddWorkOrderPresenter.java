/*
 * Submits new work orders of three kinds (plain repair, equipment inspection and equipment
 * maintenance), optionally with attached photos, and loads the lookup data the submit form needs.
 * Each submit method that takes a file list first uploads the files through FileDocModel. It then
 * writes the returned document ids into the submit object, serializes it with Gson and posts it
 * through the matching AddWorkOrderModel call. With no files it goes straight to the file-less
 * overload. All three kinds report success to the same AddWorkOrderView.addBill callback, while
 * the lookup methods cast the attached view to whichever view interface receives their data.
 */
package com.taldarex.wuye.V2.works.work_order.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.works.work_order.bean.ContactPersonBean;
import com.taldarex.wuye.V2.works.work_order.bean.DictionaryTypeBean;
import com.taldarex.wuye.V2.works.work_order.bean.FileBean;
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean;
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean;
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderSubmitInfo;
import com.taldarex.wuye.V2.works.work_order.model.AddWorkOrderModel;
import com.taldarex.wuye.V2.works.work_order.model.FileDocModel;
import com.taldarex.wuye.V2.works.work_order.model.HouseTreeModel;
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderOperationModel;
import com.taldarex.wuye.V2.works.work_order.view.AddWorkOrderView;
import com.taldarex.wuye.V2.works.work_order.view.ContactListView;
import com.taldarex.wuye.V2.works.work_order.view.DictionaryListView;
import com.taldarex.wuye.V2.works.work_order.view.HouseTreeView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class AddWorkOrderPresenter extends BasePresenter<AddWorkOrderModel, BaseView> {
    /**
     * One FileDocModel serves uploads and picture compression for this presenter's lifetime,
     * whereas the operation and house-tree models are created on each call.
     */
    private FileDocModel fileDocModel = new FileDocModel();

    /**
     * 保修报事
     */
    public void addBill(List<? extends FileBean> files, WorkOrderSubmitInfo addBillVO) {
        // A null or empty list means there is nothing to upload, so the bill is posted directly
        // and the upload chain is never built.
        if (files == null || files.size() == 0) {
            addBill(addBillVO);
            return;
        }
        // getFilePaths turns the FileBean list into the local paths that fileUpload takes.
        List<String> filePaths = fileDocModel.getFilePaths(files);
        // Only the upload runs on the io scheduler. Everything after observeOn runs on the Android
        // main thread, including the JSON serialization and the call that creates the submit
        // request.
        fileDocModel.fileUpload(filePaths)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResult<List<FileDocBean>>, ObservableSource<FileDocBean>>() {
                    @Override
                    public ObservableSource<FileDocBean> apply(HttpResult<List<FileDocBean>> fileDocBeans) throws Exception {
                        // throwsError examines the upload envelope before its data is read.
                        // Anything it throws ends the chain in onError, so no bill is submitted.
                        throwsError(fileDocBeans);
                        // Each uploaded document is emitted on its own so the next step can keep
                        // just its id.
                        return Observable.fromIterable(fileDocBeans.getData());
                    }
                })
                .map(new Function<FileDocBean, String>() {
                    @Override
                    public String apply(FileDocBean fileDocBean) throws Exception {
                        return fileDocBean.getId();
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<String>, Observable<HttpResult<String>>>() {
                    @Override
                    public Observable<HttpResult<String>> apply(List<String> strings) throws Exception {
                        // This writes the ids into the caller's addBillVO, so the caller's object
                        // still holds them after the call returns.
                        addBillVO.setPhotoIds(strings);
                        String s = GsonUtils.getGsson().toJson(addBillVO);
                        // The submit observable replaces the upload one, so the observer below
                        // sees only the submit outcome.
                        return model.addBill(s);
                    }
                })
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String o) {
                        ((AddWorkOrderView) getView()).addBill(o);
                    }
                });

    }

    /**
     * 设备巡检报事
     */
    public void equipmentInspectionAddBill(List<? extends FileBean> files, WorkOrderSubmitInfo addBillVO) {
        // Same upload-then-submit flow as the repair addBill above; only the final post differs,
        // going to equipmentInspectionAddBill.
        if (files == null || files.size() == 0) {
            equipmentInspectionAddBill(addBillVO);
            return;
        }
        List<String> filePaths = fileDocModel.getFilePaths(files);
        fileDocModel.fileUpload(filePaths)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResult<List<FileDocBean>>, ObservableSource<FileDocBean>>() {
                    @Override
                    public ObservableSource<FileDocBean> apply(HttpResult<List<FileDocBean>> fileDocBeans) throws Exception {
                        throwsError(fileDocBeans);
                        return Observable.fromIterable(fileDocBeans.getData());
                    }
                })
                .map(new Function<FileDocBean, String>() {
                    @Override
                    public String apply(FileDocBean fileDocBean) throws Exception {
                        return fileDocBean.getId();
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<String>, Observable<HttpResult<String>>>() {
                    @Override
                    public Observable<HttpResult<String>> apply(List<String> strings) throws Exception {
                        addBillVO.setPhotoIds(strings);
                        String s = GsonUtils.getGsson().toJson(addBillVO);
                        // Posts to the equipment-inspection endpoint, but success is reported
                        // through the same AddWorkOrderView.addBill callback as a plain repair.
                        return model.equipmentInspectionAddBill(s);
                    }
                })
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String o) {
                        ((AddWorkOrderView) getView()).addBill(o);
                    }
                });

    }

    /**
     * 设备维保保修报事
     */
    public void equipmentMaintainAddBill(List<? extends FileBean> files, WorkOrderSubmitInfo addBillVO) {
        // Same flow again, ending in equipmentMaintainAddBill; with no files it falls through to
        // the file-less maintenance overload.
        if (files == null || files.size() == 0) {
            equipmentMaintainAddBill(addBillVO);
            return;
        }
        List<String> filePaths = fileDocModel.getFilePaths(files);
        fileDocModel.fileUpload(filePaths)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<HttpResult<List<FileDocBean>>, ObservableSource<FileDocBean>>() {
                    @Override
                    public ObservableSource<FileDocBean> apply(HttpResult<List<FileDocBean>> fileDocBeans) throws Exception {
                        throwsError(fileDocBeans);
                        return Observable.fromIterable(fileDocBeans.getData());
                    }
                })
                .map(new Function<FileDocBean, String>() {
                    @Override
                    public String apply(FileDocBean fileDocBean) throws Exception {
                        return fileDocBean.getId();
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<String>, Observable<HttpResult<String>>>() {
                    @Override
                    public Observable<HttpResult<String>> apply(List<String> strings) throws Exception {
                        addBillVO.setPhotoIds(strings);
                        String s = GsonUtils.getGsson().toJson(addBillVO);
                        // Maintenance submissions also report through AddWorkOrderView.addBill, so
                        // the callback's String alone does not say which of the three kinds was
                        // posted.
                        return model.equipmentMaintainAddBill(s);
                    }
                })
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String o) {
                        ((AddWorkOrderView) getView()).addBill(o);
                    }
                });

    }

    /**
     * File-less submit. paramCCB is serialized as it is, so any photoIds it already holds are sent
     * unchanged. The file-taking overloads call this when their list is null or empty.
     */
    public void addBill(WorkOrderSubmitInfo paramCCB){
        String s = GsonUtils.getGsson().toJson(paramCCB);
        model.addBill(s)
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String o) {
                        ((AddWorkOrderView) getView()).addBill(o);
                    }
                });
    }

    /**
     * Equipment-inspection counterpart of the file-less addBill, reporting to the same callback.
     */
    public void equipmentInspectionAddBill(WorkOrderSubmitInfo paramCCB){
        String s = GsonUtils.getGsson().toJson(paramCCB);
        model.equipmentInspectionAddBill(s)
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String o) {
                        ((AddWorkOrderView) getView()).addBill(o);
                    }
                });
    }

    /**
     * Equipment-maintenance counterpart, again reporting to AddWorkOrderView.addBill.
     */
    public void equipmentMaintainAddBill(WorkOrderSubmitInfo paramCCB){
        String s = GsonUtils.getGsson().toJson(paramCCB);
        model.equipmentMaintainAddBill(s)
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String o) {
                        ((AddWorkOrderView) getView()).addBill(o);
                    }
                });
    }

    /**
     * A new WorkOrderOperationModel is made on every call, and the result goes to the view cast as
     * a DictionaryListView.
     */
    public void getDictionaryList(String groupCode) {
        new WorkOrderOperationModel().getDictionaryList(groupCode)
                .subscribe(new ResultObserver<List<DictionaryTypeBean>>(this) {
                    @Override
                    public void _onNext(List<DictionaryTypeBean> o) {
                        ((DictionaryListView) getView()).getDictionaryList(o);
                    }
                });
    }

    /**
     * 用户所在项目
     */
    public void getDictionaryListAndUserPro(String groupCode, String userId, String tagType) {
        // Both models are created per call, and both requests are prepared before zip combines
        // them.
        HouseTreeModel houseTreeModel = new HouseTreeModel();
        WorkOrderOperationModel workOrderOperationModel = new WorkOrderOperationModel();
        Observable<HttpResult<List<HouseTreeBean>>> userProObserable = houseTreeModel.userPro(userId, tagType);
        Observable<HttpResult<List<DictionaryTypeBean>>> dictionaryListObserable = workOrderOperationModel.getDictionaryList(groupCode);
        // zip pairs the first result of each request, so neither view callback runs until both
        // have answered.
        Observable.zip(userProObserable, dictionaryListObserable, new BiFunction<HttpResult<List<HouseTreeBean>>, HttpResult<List<DictionaryTypeBean>>, HashMap<String, Object>>() {
            @Override
            public HashMap<String, Object> apply(HttpResult<List<HouseTreeBean>> houseTreeBeanHttpResult, HttpResult<List<DictionaryTypeBean>> dictionaryTypeBeanHttpResult) throws Exception {
                // Either envelope can abort the pair. If throwsError throws for one, the other's
                // data is discarded and neither callback is made.
                throwsError(houseTreeBeanHttpResult);
                throwsError(dictionaryTypeBeanHttpResult);
                // The two lists travel through a string-keyed map because zip must produce a
                // single value; the keys here must match the lookups in _onNext.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("userPro", houseTreeBeanHttpResult.getData());
                hashMap.put("dictionaryList", dictionaryTypeBeanHttpResult.getData());
                return hashMap;
            }
        }).subscribe(new ResultObserver<HashMap<String, Object>>(this) {
            // The same view is cast to both HouseTreeView and DictionaryListView, so it must
            // implement both. The house tree is delivered before the dictionary list.
            @Override
            public void _onNext(HashMap<String, Object> o) {
                ((HouseTreeView) getView()).userPro((List<HouseTreeBean>) o.get("userPro"));
                ((DictionaryListView) getView()).getDictionaryList((List<DictionaryTypeBean>) o.get("dictionaryList"));
            }
        });
    }

    /**
     * 压缩图片
     */
    public String compressPicture(String filePaths, boolean isFront) {
        // Returns a String directly, so it runs on the calling thread and gives back whatever path
        // FileDocModel produces.
        return fileDocModel.compressPicture(filePaths, isFront);
    }

    /**
     * 获取联系人列表
     *
     * @param contactKeyWord 搜索关键字
     */
    public void queryContactList(String contactKeyWord) {
        // Unlike the other observers here, this one is built with a second argument of false.
        model.queryContactList(contactKeyWord)
                .subscribe(new ResultObserver<List<ContactPersonBean>>(this, false) {
                    @Override
                    public void _onNext(List<ContactPersonBean> data) {
                        BaseView view = getView();
                        // Unlike the other callbacks, a view that is not a ContactListView just
                        // drops the contacts instead of failing on a cast.
                        if (view instanceof ContactListView) {
                            ((ContactListView) view).queryContactList(data);
                        }
                    }
                });
    }
}
