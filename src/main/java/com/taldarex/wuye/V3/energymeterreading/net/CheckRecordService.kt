/*
 * Declares the Retrofit endpoints for inspection records, their content, problem reports, risk
 * levels, problem types and organisation customers, each returning an RxJava Observable of
 * HttpResult. Most calls are form-encoded POSTs that take one field or a field map, and paged
 * lists come back wrapped in PagingBean. submitCheckProblem instead takes a prebuilt RequestBody
 * sent with JSON headers. getRiskLevelList posts with no parameters.
 */
package com.taldarex.wuye.V3.energymeterreading.net

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V3.check.bean.CheckContentDetail
import com.taldarex.wuye.V3.check.bean.CheckProblemDetail
import com.taldarex.wuye.V3.check.bean.CheckProblemItem
import com.taldarex.wuye.V3.check.bean.CheckProblemType
import com.taldarex.wuye.V3.check.bean.CheckRecordContentItem
import com.taldarex.wuye.V3.check.bean.CheckRecordDetail
import com.taldarex.wuye.V3.check.bean.CheckRecordItem
import com.taldarex.wuye.V3.check.bean.CheckRiskLevel
import com.taldarex.wuye.V3.check.bean.OrgCustomer

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Without this annotation, Kotlin would emit wildcard types for the generic Map and List
 * parameters and return types, such as Map<String, ? extends Object>. Retrofit rejects wildcard
 * types when it builds the calls from the method signatures.
 */
@JvmSuppressWildcards
interface CheckRecordService {
    //巡检记录内容详情
    @FormUrlEncoded
    @POST("check/check/record/content/detail")
    fun getCheckContentDetail(@Field("checkRecordContentId") checkRecordContentId:String): Observable<HttpResult<CheckContentDetail>>

    //问题记录详情
    @FormUrlEncoded
    @POST("check/problem/record/detail")
    fun getCheckProblemDetail(@Field("id") id:String): Observable<HttpResult<CheckProblemDetail>>

    //问题记录列表
    @FormUrlEncoded
    @POST("check/problem/record/list/byId")
    fun getCheckProblemListById(@FieldMap map: Map<String, Any>): Observable<HttpResult<PagingBean<CheckProblemItem>>>

    /*** 上报问题***/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("check/problem/record/add")
    fun submitCheckProblem(@Body body: RequestBody): Observable<HttpResult<String>>

    /*** 巡检记录列表***/
    @FormUrlEncoded
    @POST("check/check/record/list/app")
    fun getCheckRecord(@FieldMap map: Map<String, Any>): Observable<HttpResult<PagingBean<CheckRecordItem>>>

    //巡检记录详情
    @FormUrlEncoded
    @POST("check/check/record/detail")
    fun getCheckRecordDetail(@Field("checkRecordId") checkRecordId: String): Observable<HttpResult<CheckRecordDetail>>

    /*** 巡检记录内容列表***/
    @FormUrlEncoded
    @POST("check/check/record/content/list")
    fun getCheckRecordContentList(@FieldMap map:  Map<String, Any>): Observable<HttpResult<PagingBean<CheckRecordContentItem>>>

    //开始巡检
    @FormUrlEncoded
    @POST("check/check/record/start")
    fun startCheckRecord(@Field("checkRecordId") checkRecordId: String): Observable<HttpResult<String>>

    //获取重要程度
    @POST("check/risk/level/list")
    fun getRiskLevelList(): Observable<HttpResult<List<CheckRiskLevel>>>

    //获取问题分类
    @FormUrlEncoded
    @POST("check/problem/type/list")
    fun getProblemTypeList(@Field("enable") enable:Boolean):
            Observable<HttpResult<List<CheckProblemType>>>

    //客户列表
    @FormUrlEncoded
    @POST("basicdata/bd/org/customer/list")
    fun getOrgCustomerList(@FieldMap map: Map<String, Any>): Observable<HttpResult<PagingBean<OrgCustomer>>>
}
