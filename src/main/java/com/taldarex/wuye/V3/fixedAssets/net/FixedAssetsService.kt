/*
 * Declares the Retrofit endpoints for fixed assets and their inventory checks, each returning an
 * RxJava Observable of HttpResult. Lookups send their map as url-encoded form fields, the type
 * tree sends it as query parameters, and the write operations take a JSON RequestBody that the
 * caller has already built. Paths have no leading slash, so Retrofit resolves them against the
 * base URL of the service instance.
 */
package com.taldarex.wuye.V3.fixedAssets.net

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetail
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetailLocal
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDiscardRecord
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDiscardRecordDetail
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsInventoryBill
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsLedger
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsType
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsUseRecord
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsUseRecordDetail
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsUseSingleRecord

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface FixedAssetsService {

    /**
     * Retrofit turns QueryMap values into strings with toString(), so a value of 3 is sent as the
     * text "3". A null key or value makes the call fail.
     */
    @GET("inventory/fixed/assets/type/bs/tree")
    fun requestFixedAssetsTypeTree(@QueryMap map: MutableMap<String, Any>): Observable<HttpResult<List<FixedAssetsType>>>

    /**
     * Returns a plain list rather than a PagingBean, so the bills are not split into pages.
     */
    @FormUrlEncoded
    @POST("inventory/check/asset/listAll")
    fun requestFixedAssetsInventoryBill(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<MutableList<FixedAssetsInventoryBill>>>

    /**
     * Returns FixedAssetsDetailLocal items, a different bean from the FixedAssetsDetail returned
     * by the single-asset detail call.
     */
    @FormUrlEncoded
    @POST("inventory/check/asset/detailAll")
    fun synFixedAssetsInventoryData(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<MutableList<FixedAssetsDetailLocal>>>

    /**
     * The result wraps the ledger entries in a PagingBean, and any page parameters must be put in
     * the map by the caller.
     */
    @FormUrlEncoded
    @POST("inventory/fixed/asset/list")
    fun requestFixedAssetsLedgerList(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<PagingBean<FixedAssetsLedger>>>

    @FormUrlEncoded
    @POST("inventory/fixed/asset/detail")
    fun requestFixedAssetsDetail(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<FixedAssetsDetail>>

    @FormUrlEncoded
    @POST("inventory/fixed/asset/recipients")
    fun requestFixedAssetsUseRecord(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<PagingBean<FixedAssetsUseRecord>>>

    @FormUrlEncoded
    @POST("inventory/fixed/asset/recipientDetail")
    fun requestFixedAssetsUseRecordDetail(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<FixedAssetsUseRecordDetail>>

    @FormUrlEncoded
    @POST("inventory/fixed/asset/recipientScraps")
    fun requestFixedAssetsDiscardRecord(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<PagingBean<FixedAssetsDiscardRecord>>>

    @FormUrlEncoded
    @POST("inventory/fixed/asset/recipientScrap/detail")
    fun requestFixedAssetsDiscardRecordDetail(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<FixedAssetsDiscardRecordDetail>>

    /**
     * Returns one FixedAssetsUseSingleRecord, unlike the paged use-record list above.
     */
    @FormUrlEncoded
    @POST("inventory/fixed/asset/recipient")
    fun requestFixedAssetsRecipient(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<FixedAssetsUseSingleRecord>>

    /**
     * The body must already be JSON, and the model builds it with Gson. Both Content-Type and
     * Accept are fixed to JSON here.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")//需要添加头
    @POST("inventory/fixed/asset/receive")
    fun requestFixedAssetsUse(@Body body: RequestBody): Observable<HttpResult<String>>

    @Headers("Content-Type: application/json", "Accept: application/json")//需要添加头
    @POST("inventory/fixed/asset/recipientScrap")
    fun requestFixedAssetsDiscard(@Body body: RequestBody): Observable<HttpResult<String>>

    @Headers("Content-Type: application/json", "Accept: application/json")//需要添加头
    @POST("inventory/fixed/asset/replace")
    fun requestFixedAssetsReplace(@Body body: RequestBody): Observable<HttpResult<String>>

    @Headers("Content-Type: application/json", "Accept: application/json")//需要添加头
    @POST("inventory/fixed/asset/giveBack")
    fun requestFixedAssetsReturn(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * Follows the same JSON-body contract as the other write calls, here for submitting an
     * inventory check.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")//需要添加头
    @POST("inventory/check/asset/submit")
    fun fixedAssetsInventorySubmit(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * Form-encoded, and the code created from the rule arrives as the result's String data.
     */
    @FormUrlEncoded
    @POST("basicdata/code/rule/create")
    fun createCode(@FieldMap map: MutableMap<String, String>): Observable<HttpResult<String>>

}
