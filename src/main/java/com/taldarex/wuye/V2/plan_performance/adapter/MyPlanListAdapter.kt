/*
 * Binds each MyPlanListBean to a row. Name and status are set as text, then planType, year and
 * month go to PlanPerformanceUtil.setPlanTimeInfo, which fills the type and time views. The ids
 * and allowFeedback are not read here.
 */
package com.taldarex.wuye.V2.plan_performance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.plan_performance.bean.MyPlanListBean
import com.taldarex.wuye.V2.plan_performance.util.PlanPerformanceUtil

/**
 * 我负责的计划任务列表：任务名、状态、计划类型与时间
 */
class MyPlanListAdapter(layoutResId: Int) : BaseQuickAdapter<MyPlanListBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: MyPlanListBean) {
        helper.setText(R.id.task_name_tv, item.taskName)
        helper.setText(R.id.task_status_tv, item.taskStatus)
        PlanPerformanceUtil.setPlanTimeInfo(
            helper.getView(R.id.plan_type_tv), helper.getView(R.id.time_tv), item.planType, item.year, item.month
        )
    }
}
