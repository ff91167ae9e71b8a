/*
 * Turns caller input into requests for the license endpoints and hands them to one Retrofit
 * service built when the model is created. The list, add, update and cancel calls turn the given
 * JsonObject into a string and wrap it as an application/json body. The type list call builds a
 * form map, and the detail call passes its id straight through. Each method returns the service's
 * Observable of HttpResult as is, with no mapping or scheduling added.
 */
package com.taldarex.wuye.V3.certificatephoto.model

import com.google.gson.JsonObject
import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.V3.certificatephoto.bean.CertificatePhotoBean
import com.taldarex.wuye.V3.certificatephoto.bean.CertificatePhotoItemBean
import com.taldarex.wuye.V3.certificatephoto.bean.CertificateTypeBean
import com.taldarex.wuye.V3.certificatephoto.net.CertificatePhotoService
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class CertificatePhotoModel : IBaseModel() {

    val service: CertificatePhotoService = NewNetApi.createService(CertificatePhotoService::class.java, 2)


    /**
     * 资质证照-列表
     */
    fun getCertificatePhotoList(jsonObject: JsonObject): Observable<HttpResult<CertificatePhotoBean>> {
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            jsonObject.toString()
        )
        return service.getCertificatePhotoList(body)
    }

    /**
     * 证照类型-选择框
     */
    fun getCertificateTypeList(
        name: String,
        showUse: Boolean?,
    ): Observable<HttpResult<List<CertificateTypeBean>>> {
        // Only a non-blank name and a non-null showUse are added, so the map never holds null
        // values; e.g. name " " with showUse false sends only showUse=false, and name "" with null
        // sends an empty map.
        val formParams: MutableMap<String, Any?> = mutableMapOf()
        if (name.isNotBlank()) {
            formParams["name"] = name

        }
        showUse?.let {
            formParams["showUse"] = it
        }
        return service.getCertificateTypeList(formParams)
    }

    /**
     * 资质证照-添加证照、证件
     */
    fun addCertificatePhoto(jsonObject: JsonObject): Observable<HttpResult<String>> {
        val body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
        return service.addCertificatePhoto(body)
    }

    /**
     * 资质证照-修改证照、证件
     */
    fun updateCertificatePhoto(jsonObject: JsonObject): Observable<HttpResult<String>> {
        val body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
        return service.updateCertificatePhoto(body)
    }

    /**
     * 资质证照-证照证件详情
     */
    fun getCertificateDetail(id: String): Observable<HttpResult<CertificatePhotoItemBean>> {
        return service.getCertificateDetail(id)
    }

    /**
     *资质证照-注销操作
     */
    fun cancelCertificatePhoto(jsonObject: JsonObject): Observable<HttpResult<String>> {
        val body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
        return service.cancelCertificatePhoto(body)
    }
}
