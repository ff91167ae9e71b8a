/*
 * Receives the holiday rules used to choose a leave type; the list may be null.
 */
package com.taldarex.wuye.V2.attendance.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.attendance.bean.HolidayRulesBean

interface LeaveTypeView : BaseView {
    fun appList(holidayRulesBeans: MutableList<HolidayRulesBean>?)
}
