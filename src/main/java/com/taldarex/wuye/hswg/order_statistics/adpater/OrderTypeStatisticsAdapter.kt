/*
 * Binds one per-work-type statistics row with the same counts and rate as the per-person row, but
 * builds its label from the two levels of the work type.
 */
package com.taldarex.wuye.hswg.order_statistics.adpater

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.saas.R
import com.taldarex.wuye.hswg.order_statistics.bean.StatisticsByTypeBean

class OrderTypeStatisticsAdapter(layout: Int) : BaseQuickAdapter<StatisticsByTypeBean, BaseViewHolder>(layout) {

    override fun convert(helper: BaseViewHolder, item: StatisticsByTypeBean) {
        // The label is the parent name alone when the second-level name is null, empty or
        // whitespace, so parent Repair with second "" shows Repair; otherwise the two are joined
        // by a hyphen, Repair and Pipes giving Repair-Pipes.
        helper.setText(R.id.name_tv, if (item.workTypeSecondName.isNullOrBlank())
            item.workTypeParentName else "${item.workTypeParentName}-${item.workTypeSecondName}")
        helper.setText(com.taldarex.wuye.R.id.total_num_tv, item.total.toString())
        helper.setText(com.taldarex.wuye.R.id.complete_rate_tv, item.completeRate)
        helper.setText(com.taldarex.wuye.R.id.processing_count_tv, item.processingCount.toString())
        helper.setText(com.taldarex.wuye.R.id.prepare_begin_count_tv, item.prepareBeginCount.toString())
        helper.setText(com.taldarex.wuye.R.id.complete_count_tv, item.completeCount.toString())
    }
}
