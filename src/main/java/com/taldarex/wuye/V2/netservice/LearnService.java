package com.taldarex.wuye.V2.netservice;

import com.taldarex.wuye.Base.HttpResult;
import com.taldarex.wuye.V2.learn.bean.BannerBean;
import com.taldarex.wuye.V2.learn.bean.CourseBean;
import com.taldarex.wuye.V2.learn.bean.CourseBeginLearnBean;
import com.taldarex.wuye.V2.learn.bean.CourseCatalogBean;
import com.taldarex.wuye.V2.learn.bean.CourseDetailBean2;
import com.taldarex.wuye.V2.learn.bean.CourseLearnCompleteBean;
import com.taldarex.wuye.V2.learn.bean.CoursePackBean;
import com.taldarex.wuye.V2.learn.bean.CoursePackDetailBean;
import com.taldarex.wuye.V2.learn.bean.CoursePackLearnBean;
import com.taldarex.wuye.V2.learn.bean.HotCourseBean;
import com.taldarex.wuye.V2.learn.bean.IntegralAndExpBean;
import com.taldarex.wuye.V2.learn.bean.IntegralDetailBean;
import com.taldarex.wuye.V2.learn.bean.IntegralGoodsBean;
import com.taldarex.wuye.V2.learn.bean.IntegralTransactionRecordBean;
import com.taldarex.wuye.V2.learn.bean.LearnEvaluationBean;
import com.taldarex.wuye.V2.learn.bean.LecturerBean;
import com.taldarex.wuye.V2.learn.bean.MineAdoptBean;
import com.taldarex.wuye.V2.learn.bean.MineAnswerBean;
import com.taldarex.wuye.V2.learn.bean.MineQuizBean;
import com.taldarex.wuye.V2.learn.bean.MyExpRecordBean;
import com.taldarex.wuye.V2.learn.bean.MyIntegralBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.learn.bean.QusetionCommentInfo;
import com.taldarex.wuye.V2.login.bean.CourseIntroduceBean;
import com.taldarex.wuye.V2.login.bean.LoginInfoBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 学习、积分、经验、问答
 */
public interface LearnService {

    /*** 轮播图*/
    @FormUrlEncoded
    @POST("learn/banner/app/bannerList")
    Observable<HttpResult<List<BannerBean>>> learnBannerList(@Field("visibilityType") String visibilityType);

    /*** 最近课程*/
    @FormUrlEncoded
    @POST("learn/course/app/recentCourse")
    Observable<HttpResult<CourseBean>> learnRecentCourseList(@FieldMap Map<String, String> map);

    /*** 热门课程*/
    @FormUrlEncoded
    @POST("learn/course/app/hotCourse")
    Observable<HttpResult<HotCourseBean>> learnfindHotCourse(@FieldMap Map<String, String> map);

    /*** 人气讲师*/
    @FormUrlEncoded
    @POST("learn/lecturer/app/popularLecturer")
    Observable<HttpResult<LecturerBean>> learnPopularLecturer(@FieldMap Map<String, String> map);

    /*** 课程详情*/
    @FormUrlEncoded
    @POST("learn/course/app/detail")
    Observable<HttpResult<CourseDetailBean2>> learnCourseDetail(@FieldMap Map<String, String> map);

    /*** 课程简介*/
    @FormUrlEncoded
    @POST("learn/course/app/introduction")
    Observable<HttpResult<CourseIntroduceBean>> learnCourseIntroduction(@FieldMap Map<String, String> map);

    /*** 课程目录*/
    @FormUrlEncoded
    @POST("learn/course/app/directory")
    Observable<HttpResult<CourseCatalogBean>> learnCourseCourseDirectory(@FieldMap Map<String, String> map);

    /*** 课程评论*/
    @FormUrlEncoded
    @POST("learn/course/app/replyList")
    Observable<HttpResult<QusetionCommentInfo>> learnCourseReply(@FieldMap Map<String, String> map);

    /*** 开始学习课程章节*/
    @FormUrlEncoded
    @POST("learn/course/learn/record/begin")
    Observable<HttpResult<CourseBeginLearnBean>> beginLearnFromCourse(@Field("recordId") String recordId);

    /*** 学习完成*/
    @FormUrlEncoded
    @POST("learn/course/learn/record/complete")
    Observable<HttpResult<CourseLearnCompleteBean>> learnComplete(@Field("courseId") String courseId, @Field("administratorId") String administratorId);

    /*** 积分商品列表*/
    @FormUrlEncoded
    @POST("learn/shop/app/commodityList")
    Observable<HttpResult<PagingBean<IntegralGoodsBean>>> commodityList(@FieldMap Map<String, String> map);

    /*** 兑换（生成订单）*/
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("learn/shop/app/exchange")
    Observable<HttpResult<String>> exchange(@Body RequestBody body);

    /*** 积分支付*/
    @FormUrlEncoded
    @POST("learn/shop/app/payment")
    Observable<HttpResult<String>> payment(@FieldMap Map<String, String> map);

    /*** 我的订单*/
    @FormUrlEncoded
    @POST("learn/shop/app/orderRecord")
    Observable<HttpResult<PagingBean<IntegralTransactionRecordBean>>> orderRecord(@FieldMap Map<String, String> map);

    /*** 取消支付*/
    @FormUrlEncoded
    @POST("learn/shop/app/cancelPayment")
    Observable<HttpResult<String>> cancelPayment(@Field("orderId") String orderId);

    /*** 删除订单*/
    @FormUrlEncoded
    @POST("learn/shop/app/deleteOrder")
    Observable<HttpResult<String>> deleteOrder(@Field("orderId") String orderId);

    /*** 学习页面信息（积分、经验）*/
    @POST("learn/app/learnInfo")
    Observable<HttpResult<IntegralAndExpBean>> learnInfo();

    /*** 切换租户*/
    @FormUrlEncoded
    @POST("userauth/tenant/app/changeTenant")
    Observable<HttpResult<LoginInfoBean>> changeTenant(@FieldMap Map<String, String> map);

    /*** 注销账号*/
    @POST("userauth/account/app/cancel")
    Observable<HttpResult<String>> accountCancel();

    /*** 签到*/
    @POST("learn/credit/app/signin")
    Observable<HttpResult<String>> signin();

    /*** 我的积分记录*/
    @POST("learn/credit/app/myCreditRecord")
    Observable<HttpResult<MyIntegralBean>> myCreditRecord();

    /*** 积分明细*/
    @FormUrlEncoded
    @POST("learn/credit/app/creditDetail")
    Observable<HttpResult<PagingBean<IntegralDetailBean>>> creditDetail(@FieldMap Map<String, String> map);

    /*** 我的经验记录*/
    @FormUrlEncoded
    @POST("learn/exp/app/myExpRecord")
    Observable<HttpResult<MyExpRecordBean>> myExpRecord(@FieldMap Map<String, String> map);

    /*** 我的考试*/
    @FormUrlEncoded
    @POST("learn/exam/app/examList")
    Observable<HttpResult<PagingBean<LearnEvaluationBean>>> getExamList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /*** 课程包列表*/
    @FormUrlEncoded
    @POST("learn/coursePackage/app/list")
    Observable<HttpResult<PagingBean<CoursePackBean>>> courePacklist(@FieldMap Map<String, String> map);

    /*** 课程包详情*/
    @FormUrlEncoded
    @POST("learn/coursePackage/app/detail")
    Observable<HttpResult<CoursePackDetailBean>> courePackDetail(@Field("id") String id);

    /*** 从课程包开始学习*/
    @FormUrlEncoded
    @POST("learn/coursePackage/app/beginLearn")
    Observable<HttpResult<CoursePackLearnBean>> beginLearnFromCoursePackage(@FieldMap Map<String, String> map);

    /*** 我的提问*/
    @FormUrlEncoded
    @POST("learn/issue/app/pageQuerySuggestedList")
    Observable<HttpResult<PagingBean<MineQuizBean>>> pageQuerySuggestedList(@FieldMap Map<String, String> map);

    /*** 我的回答*/
    @FormUrlEncoded
    @POST("learn/issue/app/pageQueryReplyList")
    Observable<HttpResult<PagingBean<MineAnswerBean>>> pageQueryReplyList(@FieldMap Map<String, String> map);

    /*** 我的采纳*/
    @FormUrlEncoded
    @POST("learn/issue/app/pageQueryAdoptList")
    Observable<HttpResult<PagingBean<MineAdoptBean>>> pageQueryAdoptList(@FieldMap Map<String, String> map);

    /*** 删除提问*/
    @FormUrlEncoded
    @POST("learn/issue/app/deleteQuiz")
    Observable<HttpResult<String>> deleteQuiz(@Field("id") String id);
}
