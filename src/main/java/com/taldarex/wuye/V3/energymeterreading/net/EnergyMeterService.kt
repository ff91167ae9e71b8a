/*
 * Declares the three meter-reading endpoints used by EnergyMeterModel: a form-encoded list of
 * meters for a given use, and JSON-bodied calls that update readings and generate bills.
 */
package com.taldarex.wuye.V3.energymeterreading.net

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.V3.energymeterreading.bean.EnergyMeterBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * updateByApp and endBillByIds expect the caller to pass an already serialized JSON RequestBody;
 * their Headers annotations set the JSON content type and accept.
 */
interface EnergyMeterService {
    //获取水电表数据能耗设备列表
    @FormUrlEncoded
    @POST("energy-meter/meter/reading/bill/listByApp")
    fun listByApp(@Field("meterUse") meterUse:String): Observable<HttpResult<MutableList<EnergyMeterBean>>>

    //更新水电表
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("energy-meter/meter/reading/bill/updateByApp")
    fun updateByApp(@Body body: RequestBody): Observable<HttpResult<String>>

    //生成账单
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("energy-meter/meter/reading/bill/endBillByIds")
    fun endBillByIds(@Body body: RequestBody): Observable<HttpResult<List<String>>>

}
