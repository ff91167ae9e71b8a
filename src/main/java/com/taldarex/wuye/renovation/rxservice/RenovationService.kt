/*
 * Retrofit endpoints of renovation acceptance on the SaaS gateway.
 */
package com.taldarex.wuye.renovation.rxservice

import com.google.gson.JsonArray
import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.renovation.bean.RenovationAcceptanceBean
import com.taldarex.wuye.renovation.bean.RenovationRectifyBean
import com.taldarex.wuye.sas.bean.NormalFile
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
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
}
