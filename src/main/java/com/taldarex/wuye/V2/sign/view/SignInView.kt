/*
 * View callback for a finished sign-in, given the response data and the caller's label.
 */
package com.taldarex.wuye.V2.sign.view

import com.taldarex.wuye.Base.BaseView

interface SignInView : BaseView {
    fun signIn(data: String?, signInStr: String)
}
