/*
 * Wraps the sign-in network service: each call forwards its argument to SignInService unchanged
 * and returns the service's Observable without subscribing, so the presenter picks the threads and
 * subscribes.
 */
package com.taldarex.wuye.V2.sign.model

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.V2.netservice.SignInService
import io.reactivex.Observable

class SignInModel : IBaseModel() {
    private val signInService = NewNetApi.createService(SignInService::class.java, 2)

    fun signIn(map: Map<String, String>): Observable<HttpResult<String>> {
        return signInService.signIn(map)
    }

    fun getSignStatus(userId: String): Observable<HttpResult<Boolean>> {
        return signInService.getSignStatus(userId)
    }
}
