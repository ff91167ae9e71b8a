/*
 * Builds the phone-number login form, sends it through LoginModel and checks the reply before the
 * view sees it. The map step sits upstream of observeOn, so it runs on the io scheduler thread,
 * and the response check and saveUserInfo happen off the main thread. Only _onNext, which calls
 * view.loginResult, runs on the main thread. Each failed check is handed to throwsError with its
 * own message.
 */
package com.taldarex.wuye.V2.login.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.Manager.MobileInformation
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.login.bean.LoginInfoBean
import com.taldarex.wuye.V2.login.model.LoginModel
import com.taldarex.wuye.V2.login.view.LoginView
import com.taldarex.wuye.net.ApiContant
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginPresenter : BasePresenter<LoginModel, LoginView>() {

    private val TAG = "LoginPresenter"

    fun loginRequest(phone: String, password: String) {
        // LinkedHashMap keeps the fields in the order they are put.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["clientType"] = "APP"
        map["loginType"] = "手机号登录"
        map["account"] = phone
        map["password"] = password
        map["os"] = "android"
        val versionName: String = Utils.getVersion()
        map["version"] = versionName
        val mobileInfor: String = MobileInformation.getInstance().toString()
        map["mobileinfo"] = mobileInfor

        val clientAppId = ApiContant.getClientAppId();
        model.loginRequest(clientAppId, map)
            .map { response: HttpResult<LoginInfoBean> ->
                throwsError(response)
                val loginInfoBean = response.data
                loginInfoBean ?: throwsError("登录失败")
                // Used as a statement, the non-null assertion smart-casts loginInfoBean, so the
                // lines after it read its fields without safe calls.
                loginInfoBean!!
                if (loginInfoBean.currentTenantUser == null) {
                    throwsError("未认证企业用户")
                }
                if (!UserInfoUtil.getInstance().saveUserInfo(loginInfoBean)) {
                    throwsError("保存用户信息失败")
                }

                UserInfoUtil.getInstance().loginInfoBean = null
                return@map response
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<LoginInfoBean>(this) {
                override fun _onNext(data: LoginInfoBean) {
                    view.loginResult(data)
                }
            })
    }
}
