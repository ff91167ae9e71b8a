/*
 * View callbacks receiving a PerformanceBean and the string result of satveRan.
 */
package com.taldarex.wuye.MaintainWork.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.MaintainWork.bean.PerformanceBean

interface EquipmentReinforceView:BaseView {
    fun getPerformance(performanceBean: PerformanceBean)
    fun satveRan(result: String?)
}
