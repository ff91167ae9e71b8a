package com.taldarex.wuye.V2.attendance.status

/**
 * 外勤打卡状态的共同父类（外勤上班、外勤迟到、外勤下班）
 */
abstract class OutWorkClockInStatus : ClockInStatus()
