/*
 * Wraps FixedAssetsService calls for the fixed-assets screens, and each method returns the
 * service's Observable unchanged, so callers choose threads and subscribe themselves. Queries pass
 * a string map straight through as form fields or query parameters. The four write operations
 * (use, discard, replace, return) first serialise their map to JSON with Gson and send it as the
 * request body. The only state is the single service built with the model, and no request starts
 * until the returned Observable is subscribed.
 */
package com.taldarex.wuye.V3.fixedAssets.model

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.Utils.GsonUtils
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetail
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDiscardRecord
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDiscardRecordDetail
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsLedger
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsType
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsUseRecord
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsUseRecordDetail
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsUseSingleRecord
import com.taldarex.wuye.V3.fixedAssets.net.FixedAssetsService

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class FixedAssetsLedgerModel : IBaseModel() {
    // 2 selects the SAS network type
    val service = NewNetApi.createService(FixedAssetsService::class.java, 2) as FixedAssetsService

    /**
     * Map entries are sent as form fields, and the String types keep keys and values non-null.
     */
    fun requestFixedAssetsLedgerList(map: MutableMap<String, String>): Observable<HttpResult<PagingBean<FixedAssetsLedger>>> {
        return service.requestFixedAssetsLedgerList(map)
    }

    fun requestFixedAssetsDetail(map: MutableMap<String, String>): Observable<HttpResult<FixedAssetsDetail>> {
        return service.requestFixedAssetsDetail(map)
    }

    fun requestFixedAssetsUseRecord(map: MutableMap<String, String>): Observable<HttpResult<PagingBean<FixedAssetsUseRecord>>> {
        return service.requestFixedAssetsUseRecord(map)
    }

    fun requestFixedAssetsUseRecordDetail(map: MutableMap<String, String>): Observable<HttpResult<FixedAssetsUseRecordDetail>> {
        return service.requestFixedAssetsUseRecordDetail(map)
    }

    fun requestFixedAssetsDiscardRecord(map: MutableMap<String, String>): Observable<HttpResult<PagingBean<FixedAssetsDiscardRecord>>> {
        return service.requestFixedAssetsDiscardRecord(map)
    }

    fun requestFixedAssetsDiscardRecordDetail(map: MutableMap<String, String>): Observable<HttpResult<FixedAssetsDiscardRecordDetail>> {
        return service.requestFixedAssetsDiscardRecordDetail(map)
    }

    /**
     * Values may be any type Gson can serialise. For example, a map of "id" to 5 and "names" to a
     * list becomes {"id":5,"names":[...]}, and that string is sent with content type
     * application/json.
     */
    fun requestFixedAssetsUse(map: Map<String, Any>): Observable<HttpResult<String>> {
        val ipJson = GsonUtils.getGsson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json"), ipJson)
        return service.requestFixedAssetsUse(body)
    }

    /**
     * Same JSON-body path as requestFixedAssetsUse, with only the endpoint different.
     */
    fun requestFixedAssetsDiscard(map: Map<String, Any>): Observable<HttpResult<String>> {
        val ipJson = GsonUtils.getGsson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json"), ipJson)
        return service.requestFixedAssetsDiscard(body)
    }

    fun requestFixedAssetsReplace(map: Map<String, Any>): Observable<HttpResult<String>> {
        val ipJson = GsonUtils.getGsson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json"), ipJson)
        return service.requestFixedAssetsReplace(body)
    }

    fun requestFixedAssetsReturn(map: Map<String, Any>): Observable<HttpResult<String>> {
        val ipJson = GsonUtils.getGsson().toJson(map)
        val body = RequestBody.create(MediaType.parse("application/json"), ipJson)
        return service.requestFixedAssetsReturn(body)
    }


    /**
     * The map is sent as form fields (values as text), and the created code comes back as the
     * result's String data.
     */
    fun createCode(map: Map<String, Any>): Observable<HttpResult<String>> {
        return service.createCode(map.mapValues { it.value.toString() }.toMutableMap())
    }

    /**
     * The cast passes the caller's own map instead of a copy, only to match the service's
     * MutableMap parameter. Retrofit reads its entries as query parameters.
     */
    @Suppress("UNCHECKED_CAST")
    fun requestFixedAssetsTypeTree(map: Map<String, Any>): Observable<HttpResult<List<FixedAssetsType>>> {
        return service.requestFixedAssetsTypeTree(map as MutableMap<String, Any>)
    }

    fun requestFixedAssetsRecipient(map: MutableMap<String, String>): Observable<HttpResult<FixedAssetsUseSingleRecord>> {
        return service.requestFixedAssetsRecipient(map)
    }

}
