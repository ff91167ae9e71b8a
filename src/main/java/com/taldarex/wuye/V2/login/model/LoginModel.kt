/*
 * Wraps the sign-in network service: the service is built once per model from NewNetApi with
 * argument 2, and loginRequest forwards the client app id and form map unchanged.
 */
package com.taldarex.wuye.V2.login.model

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.V2.login.bean.LoginInfoBean
import com.taldarex.wuye.V2.netservice.SignInService
import io.reactivex.Observable

class LoginModel : IBaseModel() {
    private val signInService: SignInService =
        NewNetApi.createService(SignInService::class.java, 2)

    fun loginRequest(clientAppId: String, map: Map<String, String>):Observable<HttpResult<LoginInfoBean>>{
        return signInService.loginRequest(clientAppId, map)
    }
}
