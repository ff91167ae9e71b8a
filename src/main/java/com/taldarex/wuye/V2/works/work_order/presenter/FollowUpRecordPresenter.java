/*
 * Loads and saves follow-up records for a work order and hands each result to the attached view.
 * Saving has two paths. One path posts a JSON string that is already serialized. The other first
 * uploads the attached files, puts the returned file ids into the caller's map, and then calls the
 * same model save.
 */
package com.taldarex.wuye.V2.works.work_order.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.works.work_order.bean.FileBean;
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean;
import com.taldarex.wuye.V2.works.work_order.bean.FollowRecordBean;
import com.taldarex.wuye.V2.works.work_order.model.FileDocModel;
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderRecordModel;
import com.taldarex.wuye.V2.works.work_order.view.AddFollowUpView;
import com.taldarex.wuye.V2.works.work_order.view.FollowRecordView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

public class FollowUpRecordPresenter extends BasePresenter<WorkOrderRecordModel, BaseView> {
    public void getFollowRecordList(String workOrderId, String billDetailId) {
        // The fetched list goes to the view cast to FollowRecordView, so the attached view must
        // implement that interface.
        model.getFollowRecordList(billDetailId, workOrderId)
                .subscribe(new ResultObserver<List<FollowRecordBean>>(this) {
                    @Override
                    public void _onNext(List<FollowRecordBean> t) {
                        ((FollowRecordView) getView()).getFollowRecordList(t);
                    }
                });
    }

    public void saveFollowRecord(String param) {
        model.saveFollowRecord(param).subscribe(new ResultObserver<String>(this) {
            @Override
            public void _onNext(String s) {
                // The view is read again when the asynchronous reply arrives, and it is skipped if
                // null because the screen may already be gone.
                BaseView view = getView();
                if (view != null)
                    ((AddFollowUpView) view).addFollowUp(s);
            }
        });
    }

    /**
     * The caller's map becomes the request body. On the upload path the map itself is changed by
     * adding the fileId entry.
     */
    public void saveFollowRecord(List<? extends FileBean> files, final Map<String, Object> map) {
        // When there are no files (null or an empty list), nothing is uploaded and the map goes
        // straight to the plain save.
        if (files == null || files.size() == 0) {
            saveFollowRecord(GsonUtils.getGsson().toJson(map));
            return;
        }
        FileDocModel fileDocModel = new FileDocModel();
        // The uploaded file records are flattened one at a time, reduced to their ids, and
        // gathered back into one list in emission order. For example, two uploads with ids a and b
        // add fileId [a, b] to the body.
        fileDocModel.
                fileUploadIo(files)
                .flatMap(new Function<List<FileDocBean>, ObservableSource<FileDocBean>>() {

                    @Override
                    public ObservableSource<FileDocBean> apply(List<FileDocBean> fileDocBeans) throws Exception {
                        return Observable.fromIterable(fileDocBeans);
                    }
                })
                .map(new Function<FileDocBean, String>() {

                    @Override
                    public String apply(FileDocBean s) throws Exception {
                        return s.getId();
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(List<String> strings) throws Exception {
                        map.put("fileId", strings);//文件id
                        String s1 = GsonUtils.getGsson().toJson(map);
                        // Switching to the model's save observable keeps upload and save in one
                        // subscription. An upload failure therefore reaches the same observer, and
                        // the record is never saved without its files.
                        return model.saveFollowRecord(s1);
                    }
                })
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String s) {
                        BaseView view = getView();
                        if (view != null)
                            ((AddFollowUpView) view).addFollowUp(s);
                    }
                });
    }
}
