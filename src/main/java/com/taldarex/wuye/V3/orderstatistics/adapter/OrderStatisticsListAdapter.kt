/*
 * Shows each chart slice as a grid cell with its label and count, fed by the statistics
 * decorators.
 */
package com.taldarex.wuye.V3.orderstatistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.OrderStatisticsStatus

/** The chart's slices as a grid: label and count. */
class OrderStatisticsListAdapter :
    BaseQuickAdapter<OrderStatisticsStatus, BaseViewHolder>(R.layout.item_order_statistics_status) {

    override fun convert(helper: BaseViewHolder, item: OrderStatisticsStatus) {
        helper.setText(R.id.status_tv, item.status)
        // The count is converted to Int before display, so any fraction is dropped.
        helper.setText(R.id.num_tv, item.num.toInt().toString())
    }
}
