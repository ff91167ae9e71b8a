/*
 * Binds each EvaluationListBean to a row of the layout given to the constructor, which must
 * contain the four view ids used below. Type and period are written into their two views together
 * by PlanPerformanceUtil.setPlanTimeInfo, which receives the type, year and month in that order.
 */
package com.taldarex.wuye.V2.plan_performance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.plan_performance.bean.EvaluationListBean
import com.taldarex.wuye.V2.plan_performance.util.PlanPerformanceUtil

/**
 * 发起的考评列表：名称、类型与时间、发起时间
 */
class EvaluationListAdapter(layoutResId: Int) :
    BaseQuickAdapter<EvaluationListBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: EvaluationListBean) {
        helper.setText(R.id.evaluation_name_tv, item.evaluationName)
        PlanPerformanceUtil.setPlanTimeInfo(
            helper.getView(R.id.evaluation_type_tv), helper.getView(R.id.evaluation_time_tv),
            item.evaluationType, item.evaluationTimeYear, item.evaluationTimeMonth
        )
        helper.setText(R.id.launchTime_tv, item.launchTime)
    }
}
