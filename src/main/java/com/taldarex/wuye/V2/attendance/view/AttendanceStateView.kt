/*
 * Interface through which a view receives the attendance state data.
 */
package com.taldarex.wuye.V2.attendance.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.attendance.bean.AttendanceStateBean

interface AttendanceStateView:BaseView {

    fun getAttendanceState(data: AttendanceStateBean)
}
