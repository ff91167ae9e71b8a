/*
 * Starts a work order on site, optionally attaching photos first. The file-less path serializes
 * the parameter map and posts it through beginBill(String). The file path uploads through
 * FileDocModel.fileUploadIo, puts the returned document ids under the "fileId" key of the same
 * map, and then posts the JSON. Both paths pass the model's String result to BeginBillView, but
 * only while a view is attached.
 */
package com.taldarex.wuye.V2.works.work_order.presenter;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.works.work_order.bean.FileBean;
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean;
import com.taldarex.wuye.V2.works.work_order.model.BeginBillModel;
import com.taldarex.wuye.V2.works.work_order.model.FileDocModel;
import com.taldarex.wuye.V2.works.work_order.view.BeginBillView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

public class BeginPresenter extends BasePresenter<BeginBillModel, BeginBillView> {
    /**
     * Despite the parameter name id, this sends whatever string it is given; the overload below
     * passes the whole serialized parameter map here.
     */
    public void beginBill(String id) {
        model.beginBill(id).subscribe(new ResultObserver<String>(this){

            @Override
            public void _onNext(String s) {
                BeginBillView view = getView();
                // The view may already be detached when the response arrives, so the callback is
                // skipped instead of failing.
                if (view != null) {
                    view.beginBill(s);
                }
            }
        });
    }

    /**
     * 现场确认
     */
    public void beginBill(List<FileBean> files, Map<String, Object> beginParams) {
        // No files means no upload, so the map is posted as JSON without a fileId entry.
        if (files==null || files.size()==0) {
            beginBill(GsonUtils.getGsson().toJson(beginParams));
            return;
        }
        FileDocModel fileDocModel = new FileDocModel();
        // fileUploadIo yields the document list itself. There is no envelope check and no
        // scheduler switch in this chain, unlike the presenters that use fileUpload.
        fileDocModel.fileUploadIo(files)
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
                .flatMapObservable(new Function<List<String>, Observable<String>>() {
                    @Override
                    public Observable<String> apply(List<String> strings) throws Exception {
                        // Mutates the caller's map; for uploaded ids x and y the posted JSON
                        // carries "fileId": ["x", "y"] alongside the other entries.
                        beginParams.put("fileId",strings);
                        String s = GsonUtils.getGsson().toJson(beginParams);
                        return model.beginBill(s);
                    }
                })
                .subscribe(new ResultObserver<String>(this) {
                    @Override
                    public void _onNext(String str) {
                        BeginBillView view = getView();
                        if (view != null) {
                            view.beginBill(str);
                        }
                    }
                });

    }
}
