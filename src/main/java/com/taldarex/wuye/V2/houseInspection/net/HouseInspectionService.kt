/*
 * Declares the inspection endpoints for Retrofit. Every call is a POST that yields an RxJava
 * Observable of HttpResult, and nothing is sent until that Observable is subscribed. Most methods
 * send form fields, while reform/save, retest/save and deliver take a RequestBody already encoded
 * as JSON by HouseInspectionModel. The reform/list path is declared three times with different
 * result types, so the same server call is parsed as rectify groups, review rows or submit data
 * according to the method the caller picks.
 */
package com.taldarex.wuye.V2.houseInspection.net

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionBillBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionHomeChildBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionProjectBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionReceiverBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionRectifyBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionRectifyChildBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionRectifyDetailBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionSubmitData
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionTotalCountBean
import com.taldarex.wuye.V2.houseInspection.bean.HousePatternTreeBean
import com.taldarex.wuye.V2.houseInspection.bean.HouseReceiveResultBean
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.works.work_order.bean.DictionaryTypeBean
import com.taldarex.wuye.V2.works.work_order.bean.HouseOwnerBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 查房（验房、整改、复验、交付）接口
 */
interface HouseInspectionService {

    @FormUrlEncoded
    @POST("house/examination/bill/statistics/total")
    fun getHouseInspectionTotalCount(@Field("projectId") projectId: String): Observable<HttpResult<HouseInspectionTotalCountBean>>

    /**
     * Every map entry becomes a form field; the presenter's own call sends projectId with pageNum
     * 1 and pageSize 100.
     */
    @FormUrlEncoded
    @POST("house/examination/bill/statistics/build")
    fun getBuildHouseInspectionData(@FieldMap map: Map<String, String>): Observable<HttpResult<PagingBean<HouseInspectionHomeChildBean>>>

    /**
     * Takes the same kind of field map as the building statistics; HouseTypeFragment's request
     * reaches it through the presenter.
     */
    @FormUrlEncoded
    @POST("house/examination/bill/statistics/houseType")
    fun getHouseTypeHouseInspectionData(@FieldMap map: Map<String, String>): Observable<HttpResult<PagingBean<HouseInspectionHomeChildBean>>>

    @FormUrlEncoded
    @POST("house/examination/bill/list/app")
    fun getHouseInspectionBillByStatus(@FieldMap map: Map<String, String>): Observable<HttpResult<PagingBean<HouseInspectionBillBean>>>

    @FormUrlEncoded
    @POST("house/examination/house/list/byBuild")
    fun getHouseTreeByBuildId(@Field("buildId") buildId: String): Observable<HttpResult<List<HousePatternTreeBean>>>

    @FormUrlEncoded
    @POST("house/examination/bill/receiver")
    fun getHouseInspectionReceiver(@Field("houseId") houseId: String): Observable<HttpResult<HouseInspectionReceiverBean>>

    @FormUrlEncoded
    @POST("house/examination/bill/receive")
    fun receiveHouse(@Field("houseId") houseId: String): Observable<HttpResult<HouseReceiveResultBean>>

    @FormUrlEncoded
    @POST("house/examination/bill/cancelReceive")
    fun cancelReceive(@Field("id") id: String): Observable<HttpResult<String>>

    @FormUrlEncoded
    @POST("house/examination/bill/start")
    fun startHouseInspection(@Field("id") id: String): Observable<HttpResult<String>>

    @FormUrlEncoded
    @POST("house/examination/item/list")
    fun getHouseInspectionProjectList(@Field("houseTypeId") houseTypeId: String): Observable<HttpResult<List<HouseInspectionProjectBean>>>

    @FormUrlEncoded
    @POST("house/examination/company/list")
    fun getCompanyList(@FieldMap map: Map<String, String>): Observable<HttpResult<List<HouseOwnerBean>>>

    /**
     * Sends the RequestBody as given; the headers declare JSON for the request and ask for JSON in
     * the reply.
     */
    @POST("house/examination/bill/reform/save")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun saveRectifyData(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * The status field decides which reforms come back; the model always passes "待整改" here.
     */
    @FormUrlEncoded
    @POST("house/examination/bill/reform/list")
    fun getRectifyBillList(@Field("billId") billId: String, @Field("status") status: String): Observable<HttpResult<List<HouseInspectionRectifyBean>>>

    @FormUrlEncoded
    @POST("house/examination/bill/reform/list")
    fun getReviewBillList(@Field("billId") billId: String, @Field("status") status: String): Observable<HttpResult<List<HouseInspectionRectifyChildBean>>>

    /**
     * Parsed straight into HouseInspectionSubmitData, the class of the local cache, so the review
     * tab edits the same bean the sign screen receives.
     */
    @FormUrlEncoded
    @POST("house/examination/bill/reform/list")
    fun getUploadReviewData(@Field("billId") billId: String, @Field("status") status: String): Observable<HttpResult<List<HouseInspectionSubmitData>>>

    @FormUrlEncoded
    @POST("house/examination/bill/reform/complete")
    fun completeRectify(@Field("id") id: String): Observable<HttpResult<String>>

    /**
     * Also returns HouseInspectionSubmitData, which lets the presenter feed the server detail and
     * a cached problem to the same RectifyDetailObserver.
     */
    @FormUrlEncoded
    @POST("house/examination/bill/reform/detail")
    fun getRectifyDetailById(@Field("id") id: String): Observable<HttpResult<HouseInspectionSubmitData>>

    @POST("house/examination/bill/reform/retest/save")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun saveReviewData(@Body body: RequestBody): Observable<HttpResult<String>>

    @FormUrlEncoded
    @POST("house/examination/bill/reform/retest/history")
    fun getReviewHistoryById(@Field("id") id: String): Observable<HttpResult<HouseInspectionRectifyDetailBean>>

    /**
     * Dictionary lookup under a different path prefix; getDeliverContentList calls it twice, once
     * per dictionary type.
     */
    @FormUrlEncoded
    @POST("userauth/dictionary/list")
    fun getDictionaryList(@Field("dictType") dictType: String): Observable<HttpResult<List<DictionaryTypeBean>>>

    /**
     * The body carries billId, deliverContent, meterData and the signature entries merged in by
     * deliverBill.
     */
    @POST("house/examination/bill/deliver")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun deliverBill(@Body body: RequestBody): Observable<HttpResult<String>>
}
