/*
 * View contract that is handed the clock-in action's result as a string.
 */
package com.taldarex.wuye.V2.attendance.view

import com.taldarex.wuye.Base.BaseView

interface ClockInActionView : BaseView {
    fun sign(result: String)
}
