/*
 * Screen callback for work order progress statistics. The argument may be null, and
 * implementations must handle that case.
 */
package com.taldarex.wuye.V3.orderstatistics.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.works.work_order.bean.OrderStatisticsBean

interface WorkOrderProgressView : BaseView {
    /**
     * 工单进度统计
     */
    fun orderProgressStatistics(data: OrderStatisticsBean?)
}
