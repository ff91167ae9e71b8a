/*
 * Binds each MyEvaluationSummaryListBean to a row, with type and period formatted by
 * PlanPerformanceUtil.setPlanTimeInfo.
 */
package com.taldarex.wuye.V2.plan_performance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.plan_performance.bean.MyEvaluationSummaryListBean
import com.taldarex.wuye.V2.plan_performance.util.PlanPerformanceUtil

/**
 * 我的考评（考评汇总）列表：名称、类型与时间、确认状态、总分
 */
class MyEvaluationSummaryAdapter(layoutResId: Int) :
    BaseQuickAdapter<MyEvaluationSummaryListBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: MyEvaluationSummaryListBean) {
        helper.setText(R.id.evaluation_name_tv, item.evaluationName)
        PlanPerformanceUtil.setPlanTimeInfo(
            helper.getView(R.id.evaluation_type_tv), helper.getView(R.id.evaluation_time_tv),
            item.evaluationType, item.evaluationTimeYear, item.evaluationTimeMonth
        )
        helper.setText(R.id.evaluation_status_tv, item.resultStatus)
        // A null score shows the placeholder "一". Otherwise the Float's own text is used, so 87.5
        // shows "87.5" and 90 shows "90.0".
        helper.setText(R.id.overallScore_tv, (item.overallScore ?: "一").toString())
    }
}
