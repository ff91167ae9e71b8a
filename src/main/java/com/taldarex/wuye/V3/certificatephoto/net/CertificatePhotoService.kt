/*
 * Declares the license endpoints as Retrofit POST calls that return Observables of HttpResult. The
 * list, add, update and cancel calls take a prebuilt JSON RequestBody and set the Content-Type and
 * Accept headers to application/json. The type list and detail calls are form-encoded, one from a
 * map and one from a single id field.
 */
package com.taldarex.wuye.V3.certificatephoto.net

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.V3.certificatephoto.bean.CertificatePhotoBean
import com.taldarex.wuye.V3.certificatephoto.bean.CertificatePhotoItemBean
import com.taldarex.wuye.V3.certificatephoto.bean.CertificateTypeBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface CertificatePhotoService {


    /**
     * 资质证照-列表
     */
    @POST("basicdata/license/info/list")
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )//需要添加头
    fun getCertificatePhotoList(@Body body: RequestBody): Observable<HttpResult<CertificatePhotoBean>>

    /**
     * 证照类型-选择框
     */
    @FormUrlEncoded
    @POST("basicdata/license/type/list")
    fun getCertificateTypeList(@FieldMap mutableMap: Map<String, @JvmSuppressWildcards Any?>): Observable<HttpResult<List<CertificateTypeBean>>>

    /**
     * 资质证照-添加证照、证件
     */
    @POST("basicdata/license/info/add")
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )//需要添加头
    fun addCertificatePhoto(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * 资质证照-修改证照、证件
     */
    @POST("basicdata/license/info/update")
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )//需要添加头
    fun updateCertificatePhoto(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * 资质证照-证照证件详情
     */
    @FormUrlEncoded
    @POST("basicdata/license/info/detail")
    fun getCertificateDetail(@Field("id") id: String): Observable<HttpResult<CertificatePhotoItemBean>>

    /**
     * 资质证照-注销操作
     */
    @POST("basicdata/license/info/updateById")
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )//需要添加头
    fun cancelCertificatePhoto(@Body body: RequestBody): Observable<HttpResult<String>>

}
