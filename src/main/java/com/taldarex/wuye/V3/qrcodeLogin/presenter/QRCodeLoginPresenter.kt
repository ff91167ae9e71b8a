/*
 * Confirms a scanned login by its loginId and passes the server's string reply to the attached
 * view.
 */
package com.taldarex.wuye.V3.qrcodeLogin.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V3.qrcodeLogin.model.QRCodeLoginModel
import com.taldarex.wuye.V3.qrcodeLogin.view.QRCodeLoginView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QRCodeLoginPresenter : BasePresenter<QRCodeLoginModel, QRCodeLoginView>() {

    /**
     * 确认扫码登录
     */
    fun qrcodeLoginConfirm(loginId: String) {
        // The request runs on the io scheduler and is observed on the main thread, so loginResult
        // is called on the UI thread.
        model.qrcodeLoginConfirm(loginId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<String>(this) {
                override fun _onNext(data: String?) {
                    // Nothing is delivered once the view is detached; a null payload is passed
                    // through as is.
                    view?.loginResult(data)
                }
            })
    }
}
