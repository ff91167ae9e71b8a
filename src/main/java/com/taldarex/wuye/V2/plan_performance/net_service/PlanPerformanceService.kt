/*
 * Declares the Retrofit endpoints for plan performance, covering tasks (list, detail, statistics
 * and progress feedback) and evaluations (lists, details, scoring, saving and submitting). Every
 * call returns an RxJava Observable of HttpResult, and paged lists wrap their items in PagingBean.
 * The methods send data in one of three ways. Form calls use @FormUrlEncoded with @Field or
 * @FieldMap. JSON calls take a ready-built RequestBody with explicit JSON headers. The
 * parameterless @GET calls send nothing. Retrofit builds the implementation from these
 * annotations, and the request only goes out when the returned Observable is subscribed, so
 * callers control threading and retries.
 */
package com.taldarex.wuye.V2.plan_performance.net_service

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.plan_performance.bean.EvaluationDetailBean
import com.taldarex.wuye.V2.plan_performance.bean.EvaluationListBean
import com.taldarex.wuye.V2.plan_performance.bean.FeedBackInfoBean
import com.taldarex.wuye.V2.plan_performance.bean.FindMyDetailBean
import com.taldarex.wuye.V2.plan_performance.bean.MyEvaluationListBean
import com.taldarex.wuye.V2.plan_performance.bean.MyEvaluationSummaryListBean
import com.taldarex.wuye.V2.plan_performance.bean.MyPlanCountBean
import com.taldarex.wuye.V2.plan_performance.bean.MyPlanDetailBean
import com.taldarex.wuye.V2.plan_performance.bean.MyPlanListBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface PlanPerformanceService {
    /**
     * Each entry of the map becomes one form field in the request body, so paging and filter keys
     * are chosen entirely by the caller. An empty map still produces a valid POST with an empty
     * form body. The response arrives as a PagingBean page of MyPlanListBean items inside
     * HttpResult.
     */
    @FormUrlEncoded
    @POST("plan-performance/task/myTaskList")
    fun getMyTaskList(@FieldMap map: Map<String, String>): Observable<HttpResult<PagingBean<MyPlanListBean>>>

    /**
     * 计划执行详情
     */
    @FormUrlEncoded
    @POST("plan-performance/task/detail")
    fun getMyTaskDetail(@FieldMap map: Map<String, String>): Observable<HttpResult<MyPlanDetailBean>>

    /**
     * 计划执行统计
     */
    @FormUrlEncoded
    @POST("plan-performance/task/myTaskStatistics2")
    fun myTaskStatistics2(@FieldMap map: Map<String, String>): Observable<HttpResult<MyPlanCountBean>>

    /**
     * 计划执行-进度反馈相关接口 添加
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("plan-performance/task/progress/feedback/add")
    fun progressFeedback(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * 计划执行-进度反馈相关接口 反馈记录
     */
    @FormUrlEncoded
    @POST("plan-performance/task/progress/feedback/list")
    fun getFeedbackList(@FieldMap map: Map<String, String>): Observable<HttpResult<PagingBean<FeedBackInfoBean>>>

    /**
     * 工作绩效功能权限查询
     */
    @GET("plan-performance/evaluation/setting/queryMyButtonAuthority")
    fun queryMyButtonAuthority(): Observable<HttpResult<List<String>>>

    /**
     * 工作绩效列表
     */
    @FormUrlEncoded
    @POST("plan-performance/evaluation/myEvaluationList")
    fun getMyEvaluationList(@FieldMap map: Map<String, String>): Observable<HttpResult<PagingBean<MyEvaluationListBean>>>

    /**
     * 进入评价
     */
    @FormUrlEncoded
    @POST("plan-performance/evaluation/findMyDetail")
    fun findMyDetail(@Field("id") id: String): Observable<HttpResult<FindMyDetailBean>>

    /**
     * 进入评价（客户汇总）
     */
    @FormUrlEncoded
    @POST("plan-performance/evaluation/findMyDetail/summary")
    fun findMyDetailSummary(@Field("id") id: String): Observable<HttpResult<FindMyDetailBean>>

    /**
     * 重新评价
     */
    @FormUrlEncoded
    @POST("plan-performance/evaluation/add/afresh")
    fun afresh(@Field("summaryId") summaryId:String): Observable<HttpResult<String>>

    /**
     * 更新评价结果
     */
    @FormUrlEncoded
    @POST("plan-performance/evaluation/updateEvaluationResult")
    fun updateEvaluationResult(@Field("summaryId")summaryId: String): Observable<HttpResult<String>>

    /**
     * 计算评分
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("plan-performance/evaluation/calculateScore")
    fun calculateScore(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * 查询积分计算公式
     */
    @GET("plan-performance/evaluation/setting/queryPointSystem")
    fun queryPointSystem():Observable<HttpResult<String>>

    /**
     * 工作绩效提交评分
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("plan-performance/evaluation/submitScore")
    fun submitScore(@Body body: RequestBody):Observable<HttpResult<String>>

    /**
     * 工作绩效临时保存
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("plan-performance/evaluation/tempSave")
    fun tempSave(@Body body: RequestBody):Observable<HttpResult<String>>

    /**
     * 查询我的工作绩效客户汇总列表
     */
    @FormUrlEncoded
    @POST("plan-performance/evaluation/myEvaluationList/summary")
    fun getMyEvaluationSummaryList(@FieldMap map: Map<String, String>): Observable<HttpResult<PagingBean<MyEvaluationSummaryListBean>>>

    /**
     * 客户绩效评价列表
     */
    @FormUrlEncoded
    @POST("plan-performance/evaluation/list")
    fun getEvaluationList(@FieldMap map: Map<String, String>): Observable<HttpResult<PagingBean<EvaluationListBean>>>

    /**
     * 客户绩效评价详情
     */
    @FormUrlEncoded
    @POST("plan-performance/evaluation/detail")
    fun getEvaluationDetail(@Field("id") id: String): Observable<HttpResult<EvaluationDetailBean>>

    /**
     * 新增工作绩效评价
     */
    @FormUrlEncoded
    @POST("plan-performance/evaluation/add")
    fun addEvaluation(@FieldMap map: Map<String, String>): Observable<HttpResult<String>>

}
