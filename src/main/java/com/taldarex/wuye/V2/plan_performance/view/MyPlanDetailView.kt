/*
 * Callbacks delivering the plan detail bean and, separately, a plain string result.
 */
package com.taldarex.wuye.V2.plan_performance.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.plan_performance.bean.MyPlanDetailBean

interface MyPlanDetailView : BaseView {
    fun getMyPlanDetail(data: MyPlanDetailBean)

    fun progressFeedback(data: String)
}
