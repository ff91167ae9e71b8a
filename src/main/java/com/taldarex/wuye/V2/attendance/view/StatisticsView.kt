/*
 * Receives the attendance statistics bean, which may be null.
 */
package com.taldarex.wuye.V2.attendance.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.attendance.bean.StatisticsBean

interface StatisticsView : BaseView {
    fun statistic(statisticsBean: StatisticsBean?)
}
