package com.taldarex.wuye.V3.qrcodeLogin.net

import com.taldarex.wuye.Base.HttpResult
import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 扫码登录
 */
interface QRCodeLoginService {

    /**
     * 确认扫码登录，loginId为二维码中的登录标识
     */
    @POST("userauth/login/qrcode/confirm")
    fun qrcodeLoginConfirm(@Query("loginId") loginId: String): Observable<HttpResult<String>>
}
