/*
 * Builds request parameters for the performance-assessment endpoints and passes each SaasService
 * call through ObservableUtil.dataOrErrorOnUi before handing the Observable to a presenter. The
 * paged list queries collect their filter, size and page into a string map. An optional filter is
 * left out when it is empty or equals the "全部" sentinel. grade sends a raw JSON body, and
 * signature sends multipart form fields. One service instance, built in the constructor, is shared
 * by every call.
 */
package com.taldarex.wuye.V2.performance.model;

import android.text.TextUtils;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.netservice.SaasService;
import com.taldarex.wuye.V2.performance.bean.AssessmentDetailBean;
import com.taldarex.wuye.V2.performance.bean.AssessmentItemBean;
import com.taldarex.wuye.V2.performance.bean.AssessmentSumBean;
import com.taldarex.wuye.V2.performance.bean.PerformanceSetBean;
import com.taldarex.wuye.V2.performance.bean.UserInfoVOBean;

import io.reactivex.Observable;
import java.io.File;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PerformanceModel extends IBaseModel {

    private SaasService saasService;

    public PerformanceModel() {
        // Built once here and reused by every request method of this model.
        saasService = NewNetApi.createService(SaasService.class, 2);
    }

    public Observable<PerformanceSetBean> getDetail() {
        return ObservableUtil.dataOrErrorOnUi(saasService.getDetail());
    }

    public Observable<String> affirm(String id, String reson, String source) {
        Map<String, String> map = new HashMap<>();
        // String.valueOf on a String argument turns a null id into the text "null" rather than
        // failing.
        map.put("id", String.valueOf(id));
        // A null or empty reason is left out of the map entirely, while source is always put.
        if (!TextUtils.isEmpty(reson)) {
            map.put("reson", reson);
        }
        map.put("source", source);
        return ObservableUtil.dataOrErrorOnUi(saasService.affirm(map));
    }

    public Observable<PagingBean<AssessmentItemBean>> getAppList(String s, int pageCount, int pageIndex) {
        Map<String, String> map = new HashMap<>();
        // s must be non-null, since equals is called on it; "全部" means no state filter, so only
        // size and page are sent.
        if (!s.equals("全部")) {
            map.put("assessBillStateEnum", s);
        }
        // For example, pageCount 10 and pageIndex 1 give size="10" and page="1".
        map.put("size", String.valueOf(pageCount));
        map.put("page", String.valueOf(pageIndex));
        return ObservableUtil.dataOrErrorOnUi(saasService.getAppList(map));
    }

    public Observable<PagingBean<AssessmentSumBean>> getListSum(String s, int pageCount, int pageIndex) {
        Map<String, String> map = new HashMap<>();
        // Unlike the state filter, a null date is accepted and simply omitted.
        if (!TextUtils.isEmpty(s)) {
            map.put("date", s);
        }
        map.put("size", String.valueOf(pageCount));
        map.put("page", String.valueOf(pageIndex));
        return ObservableUtil.dataOrErrorOnUi(saasService.getListSum(map));
    }

    public Observable<PagingBean<UserInfoVOBean>> getList(String s, String id, int pageCount, int pageIndex) {
        Map<String, String> map = new HashMap<>();
        if (!s.equals("全部")) {
            map.put("assessBillStateEnum", s);
        }
        // sum_id is always sent and ties the returned users to one assessment summary.
        map.put("sum_id", id);
        map.put("size", String.valueOf(pageCount));
        map.put("page", String.valueOf(pageIndex));
        return ObservableUtil.dataOrErrorOnUi(saasService.getList(map));
    }

    public Observable<AssessmentDetailBean> getDetails(String id) {
        return ObservableUtil.dataOrErrorOnUi(saasService.getDetails(id));
    }

    public Observable<String> getSysgrate(String id) {
        return ObservableUtil.dataOrErrorOnUi(saasService.getSysgrate(id));
    }

    public Observable<String> grade(String json) {
        // The JSON text is sent unchanged, with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        return ObservableUtil.dataOrErrorOnUi(saasService.grade(body));
    }

    public Observable<String> signature(String id, String source, String result) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The form fields id and source, in that order, then the signature picture at path result.
        MultipartBody.Part part1 = MultipartBody.Part.createFormData("id", id);
        MultipartBody.Part part2 = MultipartBody.Part.createFormData("source", source);
        parts.add(part1);
        parts.add(part2);
        File file = new File(result);
        parts.add(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
        return ObservableUtil.dataOrErrorOnUi(saasService.signature(parts));
    }
}
