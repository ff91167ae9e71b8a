/*
 * Declares the Retrofit endpoints behind the home screen: two JSON POSTs and one form POST for
 * node quantities and the user's commonly used modules, followed by parameterless count queries
 * grouped by business area. Paths are relative, so they resolve against the base URL of the
 * Retrofit instance that creates this interface. Each method returns an Observable of HttpResult,
 * and the counts arrive typed as String.
 */
package com.taldarex.wuye.V2.main.rxservice

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.V2.login.bean.ModulesBean
import com.taldarex.wuye.V2.main.bean.NodeQuantityBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations at runtime. Every count method uses
 * GET except qualityInspection, which is a POST that takes no parameters.
 */
interface HomeService {
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("agenda/home/page/nodeQuantity")
    fun nodeQuantity(@Body jsons: RequestBody): Observable<HttpResult<NodeQuantityBean>>

    @FormUrlEncoded
    @POST("userauth/module/commonlyUsedModules")
    fun getCommonlyUsedModules(@Field("client") client: String): Observable<HttpResult<List<ModulesBean>>>

    /**
     * Takes the same kind of prebuilt JSON body as nodeQuantity, so HomeModel creates the
     * RequestBody before calling it.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("userauth/module/save/commonlyUsedModules")
    fun saveCommonlyUsedModules(@Body jsons: RequestBody): Observable<HttpResult<String>>


    // 客服
    // 客户工单池总量
    @GET("workbill/bill/app/getPoolBillQuantity")
    fun customerWorkOrderPool(): Observable<HttpResult<String>>

    // 客户工单 待办
    @GET("workbill/bill/app/getMyToDoBillQuantity")
    fun customerWorkOrder(): Observable<HttpResult<String>>

    // 我的待办总量
    @GET("workbill/bill/app/getMyHandleBillQuantity")
    fun getMyHandleBillQuantity(): Observable<HttpResult<String>>

    // 我的抄送总量
    @GET("workbill/bill/app/getMyCopyToBillQuantity")
    fun getMyCopyToBillQuantity(): Observable<HttpResult<String>>

    //巡检
    // 巡检工单池总量
    @GET("inspection/inspection/taskbill/waitListNum")
    fun inspectionWorkOrderPool(): Observable<HttpResult<String>>

    // 维保工单池总量
    @GET("inspection/maintain/task/bill/waitListNum")
    fun maintenanceWorkOrderPool(): Observable<HttpResult<String>>

    // 巡检任务 待建+进行中
    @GET("inspection/inspection/taskbill/noStartAndStartingNum")
    fun inspectionTask(): Observable<HttpResult<String>>

    // 设备维护 待建+进行中
    @GET("inspection/maintain/task/bill/noStartAndStartingNum")
    fun equipmentMaintenance(): Observable<HttpResult<String>>


    // 质检
    // 质检单数量
    @POST("quality/quality/checkpackage/bill/qualityNum")
    fun qualityInspection(): Observable<HttpResult<String>>


    // 审批
    // 工单流程审批 totalCount
    @GET("process/myToDoCount")
    fun processApproval(): Observable<HttpResult<String>>


}
