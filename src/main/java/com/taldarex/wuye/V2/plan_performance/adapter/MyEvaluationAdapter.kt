/*
 * Binds each MyEvaluationListBean to a row. The status column comes from the item itself and falls
 * back to the adapter-wide status.
 */
package com.taldarex.wuye.V2.plan_performance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.plan_performance.bean.MyEvaluationListBean
import com.taldarex.wuye.V2.plan_performance.util.PlanPerformanceUtil

/**
 * 待考评/已考评列表：名称、类型与时间、考评方式、被考评人，以及所在页签的状态
 */
class MyEvaluationAdapter(layoutResId: Int) :
    BaseQuickAdapter<MyEvaluationListBean, BaseViewHolder>(layoutResId) {

    /**
     * Fallback status label set by the owner. Changing it does not refresh any rows here, so only
     * rows bound afterwards show the new value.
     */
    var status: String = ""

    override fun convert(helper: BaseViewHolder, item: MyEvaluationListBean) {
        helper.setText(R.id.evaluation_name_tv, item.evaluationName)
        PlanPerformanceUtil.setPlanTimeInfo(
            helper.getView(R.id.evaluation_type_tv), helper.getView(R.id.evaluation_time_tv),
            item.evaluationType, item.evaluationTimeYear, item.evaluationTimeMonth
        )
        helper.setText(R.id.evaluationMode_tv, item.evaluationMode)
        helper.setText(R.id.evaluatedPersonName_tv, item.evaluatedPersonName)
        // For example, an item with a null status on a page whose status is "待考评" shows "待考评".
        helper.setText(R.id.evaluation_status_tv, item.status ?: status)
    }
}
