package com.taldarex.wuye.V2.works.work_order.model;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.V2.netservice.SaasService;
import com.taldarex.wuye.V2.works.work_order.bean.FileBean;
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads local files to the file service, which answers their file records.
 */
public class FileDocModel extends IBaseModel {

    private SaasService saasService = NewNetApi.createService(SaasService.class, 2);

    /**
     * Each picture's local file goes up as one "file" part.
     */
    public Observable<HttpResult<List<FileDocBean>>> fileUploadPic(List<FileBean> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (FileBean fileBean : files) {
            File file = new File(fileBean.getFilePath());
            parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        return saasService.fileUpload(parts);
    }
}
