/*
 * Maps the current time and a day's list of AttendanceTime slots to the clock-in state object to
 * show, and separately to whether the edit button is visible. resetStatus takes the slot at
 * clockInIndex and hands it to startWork or offWork. These branch on which of attendanceStartTime
 * and attendanceEndTime are set (non-zero), and on isNormalClockIn to choose the regular or
 * field-work variant. resetUpdateStatus decides the edit button through updateOffWork. Times are
 * compared as plain Long values, so every field and currentTime must share one unit and epoch.
 */
package com.taldarex.wuye.V2.attendance.util

import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.StringUtil
import com.taldarex.wuye.V2.attendance.status.BeLateClockInStatus
import com.taldarex.wuye.V2.attendance.status.ClockInStatus
import com.taldarex.wuye.V2.attendance.status.HideUpdateButtonStatus
import com.taldarex.wuye.V2.attendance.status.OffWorkClockInStatus
import com.taldarex.wuye.V2.attendance.status.OutBeLateClockInStatus
import com.taldarex.wuye.V2.attendance.status.OutOffWorkClockInStatus
import com.taldarex.wuye.V2.attendance.status.OutStartWorkClockInStatus
import com.taldarex.wuye.V2.attendance.status.ShowUpdateButtonStatus
import com.taldarex.wuye.V2.attendance.status.StartWorkClockInStatus
import com.taldarex.wuye.V2.attendance.status.UnableClockInStatus
import com.taldarex.wuye.V2.attendance.status.UpdateClockInStatus

object StatusUtil {
    fun resetStatus(
        isNormalClockIn: Boolean,
        currentTime: Long,
        clockInIndex: Int,
        list: MutableList<AttendanceTime>
    ): ClockInStatus {
        // clockInIndex must lie within list; there is no bounds check, so an out-of-range index
        // throws.
        val time = list[clockInIndex]//当前日期上、下班时间对象
        return if (time.isOnduty) {
            //看属于上班打卡
            startWork(isNormalClockIn, currentTime, time)
        } else {
            //下班打卡
            offWork(isNormalClockIn, currentTime, time)
        }
    }

    fun resetUpdateStatus(
        currentTime: Long,
        updateClockInIndex: Int,
        list: MutableList<AttendanceTime>
    ): UpdateClockInStatus {
        // -1 marks that no slot can be edited; any other value must be a valid index into list.
        if (updateClockInIndex == -1) {
            //未找到可更新的打卡状态
            return HideUpdateButtonStatus
        }
        return updateOffWork(currentTime, updateClockInIndex, list)
    }

    /**
     * 上班打卡
     */
    private fun startWork(
        isNormalClockIn: Boolean,
        currentTime: Long,
        time: AttendanceTime
    ): ClockInStatus {
        // Neither bound is set, so only attendanceDt matters: with attendanceDt 9000, a time of
        // 9000 is on time and 9001 is late.
        if (time.attendanceStartTime == 0L && time.attendanceEndTime == 0L) {
            return if (isNormalClockIn) {
                if (currentTime <= time.attendanceDt) {
                    StartWorkClockInStatus//上班打卡
                } else {
                    BeLateClockInStatus//上班打卡（迟到）
                }
            } else {
                if (currentTime <= time.attendanceDt) {
                    OutStartWorkClockInStatus//外勤上班
                } else {
                    OutBeLateClockInStatus//外勤上班（迟到）
                }
            }
        } else if (time.attendanceStartTime > 0L && time.attendanceEndTime == 0L) {
            // Only an earliest bound is set. With start 8000 and attendanceDt 9000, 7999 is
            // refused, 8000 to 9000 is on time, and anything later is late with no cutoff. startDt
            // must be non-null here or !! throws.
            return if (currentTime < time.attendanceStartTime) {
                //早于最早打卡时间
                UnableClockInStatus.resetPrompt(
                    StringUtil.getStringId(R.string.theEarliestTimeToClockInAtWork) + getClockInTime(
                        time.startDt!!
                    )
                )//无法打卡
            } else if (currentTime <= time.attendanceDt && time.attendanceStartTime <= currentTime) {//证明没有迟到
                if (isNormalClockIn) {
                    StartWorkClockInStatus//上班打卡
                } else {
                    OutStartWorkClockInStatus//外勤上班
                }
            } else {
                if (isNormalClockIn) {
                    BeLateClockInStatus//上班打卡（迟到）
                } else {
                    OutBeLateClockInStatus//外勤上班（迟到）
                }
            }
        } else if (time.attendanceStartTime == 0L && time.attendanceEndTime > 0L) {
            // Only a latest bound is set. Unlike the other branches, currentTime equal to
            // attendanceDt counts as late, and any time before attendanceDt is on time however
            // early. Past attendanceEndTime the clock-in is refused with endDt, which must then be
            // non-null.
            return if (currentTime < time.attendanceDt) {//没到正常上班时间不算迟到
                if (isNormalClockIn) {
                    StartWorkClockInStatus//上班打卡
                } else {
                    OutStartWorkClockInStatus//外勤上班
                }
            } else if (currentTime <= time.attendanceEndTime && time.attendanceDt <= currentTime) {//证明迟到了
                if (isNormalClockIn) {
                    BeLateClockInStatus//上班打卡（迟到）
                } else {
                    OutBeLateClockInStatus//外勤上班（迟到）
                }
            } else {
                UnableClockInStatus.resetPrompt(
                    StringUtil.getStringId(R.string.theLatestTimeToClockInAtWork) + getClockInTime(
                        time.endDt!!
                    )
                )//无法打卡
            }
        } else if (time.attendanceStartTime > 0L && time.attendanceEndTime > 0L) {
            // Both bounds are set. With start 8000, attendanceDt 9000 and end 10000, times below
            // 8000 are refused, up to 9000 are on time, up to 10000 are late, and above that are
            // refused, each refusal using the matching startDt or endDt message.
            return if (currentTime < time.attendanceStartTime) {
                UnableClockInStatus.resetPrompt(
                    StringUtil.getStringId(R.string.theEarliestTimeToClockInAtWork) + getClockInTime(
                        time.startDt!!
                    )
                )//无法打卡
            } else if (currentTime <= time.attendanceDt && time.attendanceStartTime <= currentTime) {//证明没有迟到
                if (isNormalClockIn) {
                    StartWorkClockInStatus//上班打卡
                } else {
                    OutStartWorkClockInStatus//外勤上班
                }
            } else if (currentTime <= time.attendanceEndTime) {
                //证明迟到了
                if (isNormalClockIn) {
                    BeLateClockInStatus//上班打卡（迟到）
                } else {
                    OutBeLateClockInStatus//外勤上班（迟到）
                }
            } else {
                UnableClockInStatus.resetPrompt(
                    StringUtil.getStringId(R.string.theLatestTimeToClockInAtWork) + getClockInTime(
                        time.endDt!!
                    )
                )//无法打卡
            }
        } else {
            // Reached only when a bound is negative, and it passes an empty message.
            return UnableClockInStatus.resetPrompt("")//无法打卡
        }
    }

    /**
     * 下班打卡
     */
    private fun offWork(
        isNormalClockIn: Boolean,
        currentTime: Long,
        time: AttendanceTime
    ): ClockInStatus {
        // Neither bound is set, so off-duty is always allowed, whatever currentTime or
        // attendanceDt is.
        if (time.attendanceStartTime == 0L && time.attendanceEndTime == 0L) {
            return if (isNormalClockIn) {
                OffWorkClockInStatus//下班打卡
            } else {
                OutOffWorkClockInStatus//外勤下班
            }
        } else if (time.attendanceStartTime > 0L && time.attendanceEndTime == 0L) {
            // Only an earliest bound is set: refused before it, allowed from it onward with no
            // upper limit. startDt must be non-null.
            return if (currentTime < time.attendanceStartTime) {
                //早于最早下班时间
                UnableClockInStatus.resetPrompt(
                    StringUtil.getStringId(R.string.theEarliestTimeToClockInAfterGetOffWork) + getClockInTime(
                        time.startDt!!
                    )
                )//无法打卡
            } else {
                if (isNormalClockIn) {
                    OffWorkClockInStatus//下班打卡
                } else {
                    OutOffWorkClockInStatus//外勤下班
                }
            }
        } else if (time.attendanceStartTime == 0L && time.attendanceEndTime > 0L) {
            // Only a latest bound is set: allowed at any time up to and including
            // attendanceEndTime, and off-duty has no earliest check here.
            return if (currentTime <= time.attendanceEndTime) {
                if (isNormalClockIn) {
                    OffWorkClockInStatus//下班打卡
                } else {
                    OutOffWorkClockInStatus//外勤下班
                }
            } else {
                UnableClockInStatus.resetPrompt(
                    StringUtil.getStringId(R.string.theLatestTimeToClockInAfterGetOffWork) + getClockInTime(
                        time.endDt!!
                    )
                )//无法打卡
            }
        } else if (time.attendanceStartTime > 0L && time.attendanceEndTime > 0L) {
            // Both bounds are set: allowed only within the closed range from attendanceStartTime
            // to attendanceEndTime. attendanceDt is never consulted for off-duty.
            return if (currentTime < time.attendanceStartTime) {
                UnableClockInStatus.resetPrompt(
                    StringUtil.getStringId(R.string.theEarliestTimeToClockInAfterGetOffWork) + getClockInTime(
                        time.startDt!!
                    )
                )//无法打卡
            } else if (currentTime <= time.attendanceEndTime && time.attendanceStartTime <= currentTime) {
                if (isNormalClockIn) {
                    OffWorkClockInStatus//下班打卡
                } else {
                    OutOffWorkClockInStatus//外勤下班
                }
            } else {
                UnableClockInStatus.resetPrompt(
                    StringUtil.getStringId(R.string.theLatestTimeToClockInAfterGetOffWork) + getClockInTime(
                        time.endDt!!
                    )
                )//无法打卡
            }
        } else {
            // Reached only when a bound is negative.
            return UnableClockInStatus.resetPrompt("")//无法打卡
        }
    }

    /**
     * 根据当前时间与当前打卡进度，判断修改按钮是否可见
     */
    private fun updateOffWork(
        currentTime: Long,
        updateClockInIndex: Int,
        list: MutableList<AttendanceTime>
    ): UpdateClockInStatus {
        // updateClockInIndex is taken as a valid index, since resetUpdateStatus has already
        // returned early on -1.
        val time = list[updateClockInIndex]//当前日期上、下班时间对象
        if (time.attendanceEndTime == 0L) {
            // The last slot of the day has no successor, so the button stays visible with no time
            // limit.
            if (updateClockInIndex == list.size - 1) {
                //证明是一天的最后上下班打卡时间（下班）
                return ShowUpdateButtonStatus//显示修改按钮
            }
            //证明不是一天的最后上下班打卡时间
            val startTime = list[updateClockInIndex + 1].attendanceDt//下一个上下班时间
            // Without a latest bound, editing closes halfway to the next slot's attendanceDt. For
            // example, 18000 and 20000 give a cutoff of 19000, so 18999 shows the button and 19000
            // hides it.
            return if (currentTime < (time.attendanceDt + startTime) / 2) {
                ShowUpdateButtonStatus//显示修改按钮
            } else {
                HideUpdateButtonStatus//隐藏修改按钮
            }
        } else if (time.attendanceEndTime > 0L) {
            // With a latest bound, editing stays open strictly before attendanceEndTime, whatever
            // the next slot holds.
            return if (currentTime < time.attendanceEndTime) {
                ShowUpdateButtonStatus//显示修改按钮
            } else {
                HideUpdateButtonStatus//隐藏修改按钮
            }
        } else {
            // Only a negative attendanceEndTime reaches here.
            return HideUpdateButtonStatus//隐藏修改按钮
        }
    }
}
