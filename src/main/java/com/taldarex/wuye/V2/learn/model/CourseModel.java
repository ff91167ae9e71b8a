/*
 * Wraps LearnService calls for the course screens: banners, recent and hot courses, popular
 * lecturers, course detail, introduction, catalogue and course replies. Each method assembles a
 * string parameter map and returns the service's Observable through ObservableUtil. The plain
 * methods use dataOrErrorOnUi and return only the payload type. The matching Zip method sends
 * identical parameters but uses ObservableUtil.ui and keeps the full HttpResult envelope, as the
 * return types show. A change to one method of a pair must be copied to its twin, or the two will
 * request different data.
 */
package com.taldarex.wuye.V2.learn.model;

import android.text.TextUtils;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.RxApi.NewNetApi;
import com.taldarex.wuye.RxApi.ObservableUtil;
import com.taldarex.wuye.V2.learn.bean.BannerBean;
import com.taldarex.wuye.V2.learn.bean.CourseBean;
import com.taldarex.wuye.V2.learn.bean.CourseCatalogBean;
import com.taldarex.wuye.V2.learn.bean.CourseDetailBean2;
import com.taldarex.wuye.V2.learn.bean.HotCourseBean;
import com.taldarex.wuye.V2.learn.bean.LecturerBean;
import com.taldarex.wuye.V2.learn.bean.QusetionCommentInfo;
import com.taldarex.wuye.V2.login.bean.CourseIntroduceBean;
import com.taldarex.wuye.V2.netservice.LearnService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseModel extends IBaseModel {
    /**
     * Created with argument 2, whereas the other learn models in this package pass 1.
     */
    private LearnService mApiService = NewNetApi.createService(LearnService.class, 2);

    /**
     * The visibility type goes to the service directly, without a map; learnBannerListZip makes
     * the same call but yields HttpResult<List<BannerBean>>.
     */
    public Observable<List<BannerBean>> learnBannerList(String visibilityType) {
        return ObservableUtil.dataOrErrorOnUi(mApiService.learnBannerList(visibilityType));
    }

    public Observable<HttpResult<List<BannerBean>>> learnBannerListZip(String visibilityType) {
        return ObservableUtil.ui(mApiService.learnBannerList(visibilityType));
    }

    /**
     * Paging values arrive as strings and are stored unchanged. HashMap accepts null values, so a
     * null argument becomes a null entry rather than being dropped.
     */
    public Observable<CourseBean> learnRecentCourseList(String visibilityType, String pageNum, String pageSize) {
        HashMap<String, String> requestParamMap = new HashMap<>();
        requestParamMap.put("visibilityType", visibilityType);
        requestParamMap.put("pageNum", pageNum);
        requestParamMap.put("pageSize", pageSize);
        return ObservableUtil.dataOrErrorOnUi(mApiService.learnRecentCourseList(requestParamMap));
    }

    public Observable<HttpResult<CourseBean>> learnRecentCourseListZip(String visibilityType, String pageNum, String pageSize) {
        HashMap<String, String> requestParamMap = new HashMap<>();
        requestParamMap.put("visibilityType", visibilityType);
        requestParamMap.put("pageNum", pageNum);
        requestParamMap.put("pageSize", pageSize);
        return ObservableUtil.ui(mApiService.learnRecentCourseList(requestParamMap));
    }

    /**
     * Hot courses use the same three keys as the recent-course list, sent to learnfindHotCourse.
     */
    public Observable<HotCourseBean> learnfindHotCourse(String visibilityType, String pageNum, String pageSize) {
        HashMap<String, String> requestParamMap = new HashMap<>();
        requestParamMap.put("visibilityType", visibilityType);
        requestParamMap.put("pageNum", pageNum);
        requestParamMap.put("pageSize", pageSize);
        return ObservableUtil.dataOrErrorOnUi(mApiService.learnfindHotCourse(requestParamMap));
    }

    public Observable<HttpResult<HotCourseBean>> learnfindHotCourseZip(String visibilityType, String pageNum, String pageSize) {
        HashMap<String, String> requestParamMap = new HashMap<>();
        requestParamMap.put("visibilityType", visibilityType);
        requestParamMap.put("pageNum", pageNum);
        requestParamMap.put("pageSize", pageSize);
        return ObservableUtil.ui(mApiService.learnfindHotCourse(requestParamMap));
    }

    /**
     * Popular lecturers use the same visibilityType, pageNum and pageSize keys.
     */
    public Observable<LecturerBean> learnPopularLecturer(String visibilityType, String pageNum, String pageSize) {
        HashMap<String, String> requestParamMap = new HashMap<>();
        requestParamMap.put("visibilityType", visibilityType);
        requestParamMap.put("pageNum", pageNum);
        requestParamMap.put("pageSize", pageSize);
        return ObservableUtil.dataOrErrorOnUi(mApiService.learnPopularLecturer(requestParamMap));
    }

    public Observable<HttpResult<LecturerBean>> learnPopularLecturerZip(String visibilityType, String pageNum, String pageSize) {
        HashMap<String, String> requestParamMap = new HashMap<>();
        requestParamMap.put("visibilityType", visibilityType);
        requestParamMap.put("pageNum", pageNum);
        requestParamMap.put("pageSize", pageSize);
        return ObservableUtil.ui(mApiService.learnPopularLecturer(requestParamMap));
    }

    /**
     * parentId is sent under the key parentLearnRecordId and only when it is neither null nor
     * empty. For example, learnCourseDetail("7", "1", null) posts only courseId and sourceType.
     */
    public Observable<CourseDetailBean2> learnCourseDetail(String courseId, String sourceType, String parentId) {
        Map<String, String> requestParamMap = new HashMap<>();
        requestParamMap.put("courseId", courseId);
        requestParamMap.put("sourceType", sourceType);
        if (!TextUtils.isEmpty(parentId)) {
            requestParamMap.put("parentLearnRecordId", parentId);
        }
        return ObservableUtil.dataOrErrorOnUi(mApiService.learnCourseDetail(requestParamMap));
    }

    /**
     * Builds the same map as learnCourseDetail, including the optional parentLearnRecordId, but
     * returns the HttpResult envelope.
     */
    public Observable<HttpResult<CourseDetailBean2>> learnCourseDetailZip(String courseId, String sourceType, String parentId) {
        Map<String, String> requestParamMap = new HashMap<>();
        requestParamMap.put("courseId", courseId);
        requestParamMap.put("sourceType", sourceType);
        if (!TextUtils.isEmpty(parentId)) {
            requestParamMap.put("parentLearnRecordId", parentId);
        }
        return ObservableUtil.ui(mApiService.learnCourseDetail(requestParamMap));
    }

    /**
     * Only the course id is sent.
     */
    public Observable<CourseIntroduceBean> learnCourseIntroduction(String courseId) {
        Map<String, String> requestParamMap = new HashMap<>();
        requestParamMap.put("courseId", courseId);
        return ObservableUtil.dataOrErrorOnUi(mApiService.learnCourseIntroduction(requestParamMap));
    }

    public Observable<HttpResult<CourseIntroduceBean>> learnCourseIntroductionZip(String courseId) {
        Map<String, String> requestParamMap = new HashMap<>();
        requestParamMap.put("courseId", courseId);
        return ObservableUtil.ui(mApiService.learnCourseIntroduction(requestParamMap));
    }

    /**
     * Follows the same optional parentLearnRecordId rule as learnCourseDetail; the service method
     * called is learnCourseCourseDirectory.
     */
    public Observable<CourseCatalogBean> learnCourseDirectory(String courseId, String sourceType, String parentId) {
        Map<String, String> requestParamMap = new HashMap<>();
        requestParamMap.put("courseId", courseId);
        requestParamMap.put("sourceType", sourceType);
        if (!TextUtils.isEmpty(parentId)) {
            requestParamMap.put("parentLearnRecordId", parentId);
        }
        return ObservableUtil.dataOrErrorOnUi(mApiService.learnCourseCourseDirectory(requestParamMap));
    }

    public Observable<HttpResult<CourseCatalogBean>> learnCourseDirectoryZip(String courseId, String sourceType, String parentId) {
        Map<String, String> requestParamMap = new HashMap<>();
        requestParamMap.put("courseId", courseId);
        requestParamMap.put("sourceType", sourceType);
        if (!TextUtils.isEmpty(parentId)) {
            requestParamMap.put("parentLearnRecordId", parentId);
        }
        return ObservableUtil.ui(mApiService.learnCourseCourseDirectory(requestParamMap));
    }

    /**
     * Course replies have no Zip counterpart, so callers only ever get the unwrapped
     * QusetionCommentInfo.
     */
    public Observable<QusetionCommentInfo> learnCourseReply(String courseId, String pageNum, String pageSize) {
        Map<String, String> requestParaMap = new HashMap<>();
        requestParaMap.put("courseId", courseId);
        requestParaMap.put("pageNum", pageNum);
        requestParaMap.put("pageSize", pageSize);
        return ObservableUtil.dataOrErrorOnUi(mApiService.learnCourseReply(requestParaMap));
    }
}
