/*
 * One on-duty or off-duty clock-in slot, where a zero start or end time means that bound is unset.
 */
package com.taldarex.wuye.V2.attendance.util

data class AttendanceTime(
    var attendanceDt: Long = 0,//上下班时间
    var attendanceStartTime: Long = 0,//上下班打卡最早时间
    var attendanceEndTime: Long = 0,//上班打卡最晚时间，下班所有时间
    var startDt:String? = "",
    var endDt:String? = "",
    var isOnduty: Boolean = true//是否是上班打卡
)
