/*
 * Callback for an application detail screen; submitAudit receives the nullable reply.
 */
package com.taldarex.wuye.V2.attendance.view

import com.taldarex.wuye.Base.BaseView

interface ApplyDetailView : BaseView {
    fun submitAudit(result: String?)
}
