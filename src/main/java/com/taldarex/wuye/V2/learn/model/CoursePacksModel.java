/*
 * Provides course-package listing, package detail, and starting a course inside a package. Each is
 * an Observable of the payload unwrapped by ObservableUtil.dataOrErrorOnUi. Paging values are
 * taken as strings and stored unchanged.
 */
package com.taldarex.wuye.V2.learn.model;

import android.text.TextUtils;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.learn.bean.CoursePackBean;
import com.taldarex.wuye.V2.learn.bean.CoursePackDetailBean;
import com.taldarex.wuye.V2.learn.bean.CoursePackLearnBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.netservice.LearnService;

import io.reactivex.Observable;

import java.util.HashMap;

public class CoursePacksModel extends IBaseModel {
    private LearnService mLearnService = NewNetApi.createService(LearnService.class, 1);

    public Observable<PagingBean<CoursePackBean>> courePacklist(String search, String pageSize, String pageNum) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        // search is added only when non-null and non-empty, so an empty query sends just the two
        // paging keys.
        if (!TextUtils.isEmpty(search)) {
            params.put("search", search);
        }
        return ObservableUtil.dataOrErrorOnUi(mLearnService.courePacklist(params));
    }

    public Observable<CoursePackDetailBean> courePackDetail(String id) {
        // The package id goes to the service directly, without a map.
        return ObservableUtil.dataOrErrorOnUi(mLearnService.courePackDetail(id));
    }

    public Observable<CoursePackLearnBean> beginLearnFromCoursePackage(String packageId, String courseId) {
        HashMap<String, String> params = new HashMap<>();
        // packageId is sent under the key coursePackageId, next to courseId.
        params.put("coursePackageId", packageId);
        params.put("courseId", courseId);
        return ObservableUtil.dataOrErrorOnUi(mLearnService.beginLearnFromCoursePackage(params));
    }
}
