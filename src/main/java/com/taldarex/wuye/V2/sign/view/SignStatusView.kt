/*
 * View contract that receives the current sign-in status as a Boolean.
 */
package com.taldarex.wuye.V2.sign.view

import com.taldarex.wuye.Base.BaseView

interface SignStatusView : BaseView {
    fun getSignInStatus(data: Boolean)
}
