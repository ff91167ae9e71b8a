/*
 * Drives sign-in through SignInModel and copies the server's signed-in flag into the stored login
 * info. signIn and getSignStatus run the request on the io scheduler and deliver on the main
 * thread, while autoSign chains a status check with a sign-in when one is needed. Every path that
 * learns the status ends in saveSignStatus, which updates the UserInfoUtil login bean and writes
 * it back.
 */
package com.taldarex.wuye.V2.sign.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.V2.sign.model.SignInModel
import com.taldarex.wuye.V2.sign.view.SignInView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SignInPresenter : BasePresenter<SignInModel, BaseView>() {

    /**
     * 签到/签退，处理返回结果
     */
    fun signIn(map: MutableMap<String, String>, signInStr: String) {
        // Loading starts in onSubscribe and stops in either onError or onComplete, so whichever
        // terminal event arrives ends the spinner.
        model.signIn(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResult<String>> {
                override fun onSubscribe(d: Disposable) {
                    view?.startLoading()
                }

                override fun onNext(t: HttpResult<String>) {
                    processSingInResult(t, signInStr)
                }

                override fun onError(e: Throwable) {
                    view?.showMessage("请求失败!")
                    view?.stopLoading()
                }

                override fun onComplete() {
                    view?.stopLoading()
                }

            })
    }

    /**
     * 获取签到状态
     */
    fun getSignStatus(userId: String) {
        model.getSignStatus(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResult<Boolean>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: HttpResult<Boolean>) {
                    val runStatus = t.data
                    saveSignStatus(runStatus)
                }

                // A failed status request shows nothing and leaves the stored status at its last
                // value.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * 先获取签到状态，未签到则自动上班签到
     */
    fun autoSign(userId: String) {
        model.getSignStatus(userId)
            .flatMap {
                throwsError(it)
                val runStatus = it.data
                saveSignStatus(runStatus)
                // If already signed in, an empty string is emitted and nothing else happens;
                // otherwise a SIGN_IN request is sent with only the type key.
                if (runStatus!!) {
                    return@flatMap Observable.just("")
                } else {
                    val map = mutableMapOf<String, String>()
                    map["type"] = "SIGN_IN"
                    return@flatMap model.signIn(map)
                        .map {
                            throwsError(it)
                            // true is stored only after the sign-in response has also passed
                            // throwsError.
                            saveSignStatus(true)
                            return@map it.data ?: ""
                        }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    private fun processSingInResult(
        t: HttpResult<String>,
        signInStr: String
    ) {
        // Only a view that is a SignInView receives the success callback; other views get nothing.
        if (t.code == 200) {
            (view as? SignInView)?.signIn(t.data, signInStr)
        } else {
            if (t.message.isNullOrBlank()) {
                view?.showMessage("请求失败!")
            } else {
                // A duplicate sign-in or sign-out message counts as success, so the view gets the
                // same callback as for code 200; any other message is shown as it is.
                if (t.message == "请勿重复上班签到" || t.message == "请勿重复下班签退") {
                    (view as? SignInView)?.signIn(t.data, signInStr)
                } else {
                    view?.showMessage(t.message)
                }
            }
        }
    }

    /**
     * 如果签到成功 保存签到状态 退勤 移除退勤状态
     */
    fun saveSignStatus(status: Boolean) {
        val loginInfoBean = UserInfoUtil.getInstance().loginInfoBean
        // 保存签到成功状态 退勤 移除退勤状态 保存到数据库
        if (status) {
            loginInfoBean.isSignInStatus = true
        } else {
            loginInfoBean.isSignInStatus = false
            loginInfoBean.setToDefault("signInStatus")
        }
        // Both branches end here, writing the bean back by its own id.
        loginInfoBean.update(loginInfoBean.id)
    }
}
