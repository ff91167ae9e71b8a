/*
 * Binds one per-person order statistics row: each StatisticsByPersonBean fills the receiver name,
 * total, completion rate and the processing, prepare-begin and completed counts in the item layout
 * passed to the constructor.
 */
package com.taldarex.wuye.hswg.order_statistics.adpater

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.saas.R
import com.taldarex.wuye.hswg.order_statistics.bean.StatisticsByPersonBean

class OrderPersonStatisticsAdapter(layout: Int) : BaseQuickAdapter<StatisticsByPersonBean, BaseViewHolder>(layout) {

    override fun convert(helper: BaseViewHolder, item: StatisticsByPersonBean) {
        helper.setText(R.id.name_tv, item.receiverName)
        // Counts go through toString so that setText shows them as text rather than treating a
        // number as a string resource id through its int overload.
        helper.setText(com.taldarex.wuye.R.id.total_num_tv, item.total.toString())
        helper.setText(com.taldarex.wuye.R.id.complete_rate_tv, item.completeRate)
        helper.setText(com.taldarex.wuye.R.id.processing_count_tv, item.processingCount.toString())
        helper.setText(com.taldarex.wuye.R.id.prepare_begin_count_tv, item.prepareBeginCount.toString())
        helper.setText(com.taldarex.wuye.R.id.complete_count_tv, item.completeCount.toString())
    }
}
