/*
 * Overtime application callbacks: the computed duration and the submit reply, both nullable.
 */
package com.taldarex.wuye.V2.attendance.view

import com.taldarex.wuye.Base.BaseView

interface ApplyOvertimeView : BaseView {
    fun calculateDuration(duration: String?)
    fun overtimeApply(result: String?)
}
