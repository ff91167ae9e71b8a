/*
 * Callback through which the presenter hands over checked, saved login data.
 */
package com.taldarex.wuye.V2.login.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.login.bean.LoginInfoBean

interface LoginView : BaseView {
    fun loginResult(data:LoginInfoBean)
}
