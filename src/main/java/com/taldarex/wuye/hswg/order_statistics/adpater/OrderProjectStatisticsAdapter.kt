/*
 * Binds one per-project statistics row, putting the project name, the total, completed and
 * uncompleted counts, and the completion, satisfaction and visit rates from a
 * StatisticsByProjectBean into the layout given at construction.
 */
package com.taldarex.wuye.hswg.order_statistics.adpater

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.saas.R
import com.taldarex.wuye.hswg.order_statistics.bean.StatisticsByProjectBean

class OrderProjectStatisticsAdapter(layout: Int) : BaseQuickAdapter<StatisticsByProjectBean, BaseViewHolder>(layout) {

    override fun convert(helper: BaseViewHolder, item: StatisticsByProjectBean) {
        helper.setText(R.id.project_name_tv, item.projectName)
        helper.setText(com.taldarex.wuye.R.id.total_num_tv, item.total.toString())
        // The rates are set exactly as the bean holds them, with no formatting here, while every
        // count is turned into text first.
        helper.setText(com.taldarex.wuye.R.id.complete_rate_tv, item.completeRate)
        helper.setText(com.taldarex.wuye.R.id.complete_num_tv, item.completeCount.toString())
        helper.setText(com.taldarex.wuye.R.id.uncomplete_count_tv, item.unCompleteCount.toString())
        helper.setText(com.taldarex.wuye.R.id.satisfaction_rate_tv, item.satisfactionRate)
        helper.setText(com.taldarex.wuye.R.id.visit_rate_tv, item.visitRate)
    }
}
