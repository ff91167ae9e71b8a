/*
 * Model for QR-code login confirmation. It forwards the loginId to QRCodeLoginService and returns
 * the service's Observable.
 */
package com.taldarex.wuye.V3.qrcodeLogin.model

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.V3.qrcodeLogin.net.QRCodeLoginService

import io.reactivex.Observable

import retrofit2.http.Query

class QRCodeLoginModel : IBaseModel() {
    val service: QRCodeLoginService =
        NewNetApi.createService(QRCodeLoginService::class.java, 2)

    /**
     * Passes loginId through unchanged. An empty id is not rejected here.
     */
    fun qrcodeLoginConfirm(@Query("loginId") loginId: String): Observable<HttpResult<String>> {
        return service.qrcodeLoginConfirm(loginId)
    }
}
