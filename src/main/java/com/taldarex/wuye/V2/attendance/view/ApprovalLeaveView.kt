/*
 * Receives the reply strings of approve and revoke from ApprovalLeavePresenter.
 */
package com.taldarex.wuye.V2.attendance.view

import com.taldarex.wuye.Base.BaseView

interface ApprovalLeaveView : BaseView {
    fun approve(result: String?)
    fun revoke(result: String?)
}
