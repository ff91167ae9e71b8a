/*
 * Downloads files to local storage and uploads local files, reporting results to the attached
 * view. A download's response body is written to a path built from its URL, and the saved File
 * goes to FileDownLoadView. Uploads go through FileDocModel.fileUpload on the io scheduler. The
 * returned document list reaches FileDocView on the main thread.
 */
package com.taldarex.wuye.V2.works.work_order.presenter;

import android.os.Environment;
import android.text.TextUtils;

import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.Base.ResultObserver;
import com.taldarex.wuye.Utils.FileUtil;
import com.taldarex.wuye.Utils.MD5Utils;
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean;
import com.taldarex.wuye.V2.works.work_order.model.FileDocModel;
import com.taldarex.wuye.V2.works.work_order.view.FileDocView;
import com.taldarex.wuye.V2.works.work_order.view.FileDownLoadView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class FileDocPresenter extends BasePresenter<FileDocModel, BaseView> {

    public void downLoad(String url) {
        model.downLoadFile(url)
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        // The stream is read inside map, so the file is written on whichever
                        // thread delivers the response. If saveFile throws, the chain ends in
                        // onError.
                        InputStream inputStream = responseBody.byteStream();
                        String filePath = getSaveFilePath(url);
                        return model.saveFile(inputStream, filePath);
                    }
                })
                .subscribe(new ResultObserver<File>(this) {
                    @Override
                    public void _onNext(File file) {
                        ((FileDownLoadView) getView()).downloadResult(file);
                    }
                });
    }

    public boolean isPicture(String type) {
        return model.isPicture(type);
    }

    public String getSaveFilePath(String url) {
        String fileType = FileUtil.getFileType(url);
        // A URL with no detectable file type is saved with a .jpg extension.
        if (TextUtils.isEmpty(fileType)) {
            fileType = ".jpg";
        }
        // Hashing the URL gives a fixed name per URL. A URL with no detected type becomes its hash
        // followed by .jpg, placed in the public Pictures directory.
        String fileName = MD5Utils.MD5(url) + fileType;
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + fileName;
    }

    public void uploadFile(String filePath){
        // A single path is wrapped in a one-element list so both overloads share one upload chain.
        List<String> strings = new ArrayList<>();
        strings.add(filePath);
        uploadFile(strings);
    }

    public void uploadFile(List<String> filePath){
        // Only the upload moves to io. The view callback runs on the main thread, and the cast
        // requires the view to implement FileDocView.
        model.fileUpload(filePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<FileDocBean>>(this) {
                    @Override
                    public void _onNext(List<FileDocBean> o) {
                        ((FileDocView) getView()).uploadFile(o);
                    }
                });
    }
}
