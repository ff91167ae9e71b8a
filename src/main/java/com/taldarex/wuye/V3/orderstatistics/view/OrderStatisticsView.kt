/*
 * Screen callback pair. putData receives the work order status counts, and getTaskBillStatic
 * receives inspection statistics that may be null.
 */
package com.taldarex.wuye.V3.orderstatistics.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.works.work_order.bean.OrderStatisticsStatus
import com.taldarex.wuye.V3.orderstatistics.bean.StatisticsInspectionBean

interface OrderStatisticsView : BaseView {
    fun putData(data: MutableList<OrderStatisticsStatus>)
    /**
     * 获取巡检结果
     */
    fun getTaskBillStatic(data: StatisticsInspectionBean?)
}
