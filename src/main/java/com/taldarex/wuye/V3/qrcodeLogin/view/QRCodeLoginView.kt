package com.taldarex.wuye.V3.qrcodeLogin.view

import com.taldarex.wuye.Base.BaseView

/**
 * Receives the String payload of a confirmed QR-code login.
 */
interface QRCodeLoginView : BaseView {
    fun loginResult(data: String?)
}
