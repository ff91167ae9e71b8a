/*
 * Callback for the go-out application screen; goOutApply receives the nullable reply.
 */
package com.taldarex.wuye.V2.attendance.view

import com.taldarex.wuye.Base.BaseView

interface ApplyGoOutView : BaseView {
    fun goOutApply(result: String?)
}
