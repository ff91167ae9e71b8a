/*
 * Callback through which a view receives one inspection performance result once it has loaded.
 */
package com.taldarex.wuye.V2.normalInspection.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionPerformance

interface InspectionPerformanceView:BaseView {
    fun getInspectionPerformance(performance: NormalInspectionPerformance?)
}
