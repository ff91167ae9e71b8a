/*
 * Retrofit endpoints of renovation acceptance on the SaaS gateway.
 */
package com.taldarex.wuye.renovation.rxservice

import com.google.gson.JsonArray
import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V3.check.bean.CheckRiskLevel
import com.taldarex.wuye.renovation.bean.RenovationAbnormalEvent
import com.taldarex.wuye.renovation.bean.RenovationAcceptanceBean
import com.taldarex.wuye.renovation.bean.RenovationInspectionBean
import com.taldarex.wuye.renovation.bean.RenovationInspectionDetailBean
import com.taldarex.wuye.renovation.bean.RenovationInspectionPersonBean
import com.taldarex.wuye.renovation.bean.RenovationRectifyBean
import com.taldarex.wuye.sas.bean.NormalFile
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface RenovationService {

    /** 下载待验收的装修单 */
    @POST("decorate/acceptance/download")
    fun downloadAcceptanceData(): Observable<HttpResult<List<RenovationAcceptanceBean>>>

    /** 上传验收结果 */
    @POST("decorate/acceptance/upload")
    fun uploadAcceptanceData(@Body data: JsonArray): Observable<HttpResult<String>>

    /** 上传文件 */
    @Multipart
    @POST("decorate/file/upload")
    fun fileUpload(@Part parts: @JvmSuppressWildcards List<MultipartBody.Part>): Observable<HttpResult<List<NormalFile>>>

    /** 下载整改单 */
    @POST("decorate/decreform/download")
    fun downloadRectifyData(): Observable<HttpResult<List<RenovationRectifyBean>>>

    /** 上传整改单（检查情况、转单、本机新建的整改单） */
    @POST("decorate/decreform/upload")
    fun uploadRectifyData(@Body data: JsonArray): Observable<HttpResult<List<RenovationRectifyBean>>>

    /** 装修巡检单（待接单、转单待接单），分页 */
    @FormUrlEncoded
    @POST("decorate/inspection/page")
    fun inspectionPage(@Field("status") status: String, @Field("page") page: Int, @Field("size") size: Int): Observable<HttpResult<PagingBean<RenovationInspectionBean>>>

    /** 我的装修巡检单（进行中、已完成） */
    @FormUrlEncoded
    @POST("decorate/inspection/list")
    fun inspectionList(@Field("status") status: String): Observable<HttpResult<List<RenovationInspectionBean>>>

    /** 巡检单详情 */
    @FormUrlEncoded
    @POST("decorate/inspection/detail")
    fun inspectionDetail(@Field("id") id: String): Observable<HttpResult<RenovationInspectionDetailBean>>

    /** 接单 */
    @FormUrlEncoded
    @POST("decorate/inspection/receive")
    fun receiveOrder(@Field("id") id: String): Observable<HttpResult<String>>

    /** 派单给巡检人员 */
    @FormUrlEncoded
    @POST("decorate/inspection/dispatch")
    fun dispatchOrder(@Field("id") id: String, @Field("inspectorId") inspectorId: String, @Field("inspectorName") inspectorName: String): Observable<HttpResult<String>>

    /** 巡检人员 */
    @POST("decorate/inspection/persons")
    fun inspectionPersons(): Observable<HttpResult<List<RenovationInspectionPersonBean>>>

    /** 异常事件 */
    @POST("decorate/inspection/abnormal/list")
    fun abnormalEventList(): Observable<HttpResult<List<RenovationAbnormalEvent>>>

    /** 上传巡检结果（巡检单及其巡检点） */
    @POST("decorate/inspection/upload")
    fun uploadInspection(@Body data: JsonArray): Observable<HttpResult<String>>

    /** 整改类型 */
    @POST("decorate/decreform/type/list")
    fun rectifyTypeList(): Observable<HttpResult<List<CheckRiskLevel>>>
}
