/*
 * Screen callback for inspection statistics. The argument may be null, so implementations must
 * handle a missing result.
 */
package com.taldarex.wuye.V3.orderstatistics.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V3.orderstatistics.bean.StatisticsInspectionBean

interface InspectionStatisticsView : BaseView {
    /**
     * 获取巡检结果
     */
    fun getTaskBillStatic(data: StatisticsInspectionBean?)
}
