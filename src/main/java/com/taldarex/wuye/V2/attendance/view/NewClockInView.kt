/*
 * View contract for the clock-in screen. It takes work schedules and clock-in details, or a
 * message when those details fail to load. It also takes submit results, time updates, timing
 * errors, a request to send a status broadcast and the latest go-out record.
 */
package com.taldarex.wuye.V2.attendance.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.attendance.bean.ClockInDetailBean
import com.taldarex.wuye.V2.attendance.bean.GoOutTime
import com.taldarex.wuye.V2.attendance.bean.WorkTimeBean
import com.taldarex.wuye.V2.attendance.exception.TimeErrorException

interface NewClockInView:BaseView{
    fun getMyWork(data: List<WorkTimeBean>)
    fun clockInDetail(clockInDetailBean: ClockInDetailBean?)
    fun selfCompose(result: String)
    fun updateClockIn(result: String)
    fun getClockInDetailError(msg: String)
    fun refreshTime(time: Long)
    fun sendStatusBroadcast()
    fun onTimeError(exception: TimeErrorException)
    fun recentApplyGoOut(result: GoOutTime?,action:Boolean)
}
