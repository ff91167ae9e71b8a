/*
 * Clock-in screen callbacks: sign and updateSign get non-null reply strings, clockInDetail a
 * nullable detail bean.
 */
package com.taldarex.wuye.V2.attendance.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.attendance.bean.ClockInDetailBean

interface ClockInView : BaseView {
    fun sign(result: String)
    fun clockInDetail(clockInDetailBean: ClockInDetailBean?)
    fun updateSign(result: String)
}
