/*
 * Leave form callbacks: the computed duration and the submit reply, both nullable.
 */
package com.taldarex.wuye.V2.attendance.view

import com.taldarex.wuye.Base.BaseView

interface LeaveSubmitView : BaseView {
    fun getDuration(duration: String?)
    fun submitHoliday(result: String?)
}
