/*
 * Retrofit endpoints of the maintenance module: task and order lists, grabbing and starting
 * orders, uploading closed orders, equipment standards and lists, counts, and the rantra take and
 * transfer flows. Each method returns an RxJava Observable of HttpResult, and the request is sent
 * when that Observable is subscribed to. Most calls are form-encoded and send a single @Field or a
 * whole @FieldMap. updateMaintainTaskData posts a JsonArray through the configured converter, and
 * satveRan posts a caller-built RequestBody with JSON headers. The parameterless calls post
 * without a body. Paths are relative and resolve against the Retrofit instance's base URL.
 */
package com.taldarex.wuye.MaintainWork.view

import com.google.gson.JsonArray
import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.MaintainWork.bean.EquipStandard
import com.taldarex.wuye.MaintainWork.bean.EquipmentListBean
import com.taldarex.wuye.MaintainWork.bean.MaintainNum
import com.taldarex.wuye.MaintainWork.bean.MaintainTaskBean
import com.taldarex.wuye.MaintainWork.bean.PerformanceBean
import com.taldarex.wuye.MaintainWork.bean.TransferReinforceBean
import com.taldarex.wuye.MaintainWork.bean.TransferReinforceInfoBean
import com.taldarex.wuye.MaintainWork.bean.TransferReinforcePersonBean
import com.taldarex.wuye.V2.learn.bean.PagingBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface MaintainEquipmentService {


    /**查询维修任务列表  查询维修工单列表*/
    @FormUrlEncoded
    @POST("inspection/maintain/task/bill/waitList")
    fun getWaitList(@FieldMap map:Map<String,String>):Observable<HttpResult<PagingBean<MaintainTaskBean>>>

    /**抢单*/
    @FormUrlEncoded
    @POST("inspection/maintain/task/bill/scrambleBill")
    fun scrambleBill(@FieldMap map:Map<String,String>):Observable<HttpResult<String>>

    /**开始_进入巡检设备列表*/
    @FormUrlEncoded
    @POST("inspection/maintain/task/bill/startBill")
    fun startBill(@Field("taskEquiId")taskEquiId:String):Observable<HttpResult<List<MaintainTaskBean>>>

    /**关闭巡检工单  上传关闭工单信息*/
    @POST("inspection/maintain/task/bill/upload")
    fun updateMaintainTaskData(@Body dataBody:JsonArray):Observable<HttpResult<String>>

    /**查询设备信息*/
    @FormUrlEncoded
    @POST("inspection/maintain/task/bill/getStandardTask")
    fun getStandardContent(@Field("standardId")standardId:String):Observable<HttpResult<EquipStandard>>

    /**查询进行中列表数据 - 获取设备列表数据*/
    @FormUrlEncoded
    @POST("inspection/maintain/task/bill/equiList")
    fun getEquiListByTaskId(@FieldMap map:Map<String,String>):Observable<HttpResult<List<EquipmentListBean>>>

    /**查询未开工列表数据 - 获取设备详细信息*/
    @FormUrlEncoded
    @POST("inspection/maintain/task/bill/noStartEquiList")
    fun getNoStartEquiList(@FieldMap map:Map<String,String>):Observable<HttpResult<PagingBean<EquipmentListBean>>>

    /**查询未开工列表*/
    @FormUrlEncoded
    @POST("inspection/maintain/task/bill/noStartList")
    fun getNoStartList(@FieldMap map:Map<String,String>):Observable<HttpResult<PagingBean<MaintainTaskBean>>>

    /**查询工单数量*/
    @POST("inspection/maintain/task/bill/maintainNum")
    fun queryEquipCountByStatus():Observable<HttpResult<MaintainNum>>

    /**暂接操作按钮*/
    @POST("inspection/maintain/rantra/button")
    fun querySuspendButtonLimits():Observable<HttpResult<String>>

    /**查询暂接转单列表*/
    @FormUrlEncoded
    @POST("inspection/maintain/rantra/list")
    fun getRanTraList(@FieldMap map:Map<String,String>):Observable<HttpResult<List<TransferReinforceBean>>>

    /**暂接业务*/
    @FormUrlEncoded
    @POST("inspection/maintain/rantra/dealRantra")
    fun dealRanTra(@FieldMap map:Map<String,String>):Observable<HttpResult<String>>

    /**查询转接型号*/
    @FormUrlEncoded
    @POST("inspection/maintain/rantra/listByModelId")
    fun listByModelId(@FieldMap map:Map<String,String>):Observable<HttpResult<List<TransferReinforceInfoBean>>>

    /**查询型号下的人员*/
    @FormUrlEncoded
    @POST("inspection/maintain/rantra/personListByRantralId")
    fun personListByRantralId(@Field("rantraId") rantraId:String):Observable<HttpResult<List<TransferReinforcePersonBean>>>

    /**查询暂接转单详情*/
    @FormUrlEncoded
    @POST("inspection/maintain/rantra/equiListByRantralId")
    fun getEquiListByRantralId(@Field("rantraId")rantraId:String):Observable<HttpResult<List<EquipmentListBean>>>

    /**查询转接强接绩效信息*/
    @FormUrlEncoded
    @POST("inspection/maintain/rantra/getPerformance")
    fun getPerformance(@Field("taskEquiId")taskEquiId:String):Observable<HttpResult<PerformanceBean>>

    /**强接*/
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("inspection/maintain/rantra/satveRan")
    fun satveRan(@Body requestBody: RequestBody):Observable<HttpResult<String>>

    /**转接*/
    @FormUrlEncoded
    @POST("inspection/maintain/rantra/satveTra")
    fun satveTra(@FieldMap map:Map<String,String>):Observable<HttpResult<String>>

    /**跟新维修工单列表数据*/
    @POST("inspection/maintain/task/bill/synchronization")
    fun synchroniseData():Observable<HttpResult<List<MaintainTaskBean>>>

    /**绩效验证*/
    @FormUrlEncoded
    @POST ("inspection/maintain/rantra/equilocakState")
    /**
     * Every id travels in one taskBilleEquiIds string, so the caller must join several ids into it
     * beforehand; the reply lists the matching EquipmentListBean entries.
     */
    fun compareEquipStatus(@Field("taskBilleEquiIds") ids:String):Observable<HttpResult<List<EquipmentListBean>>>

}
