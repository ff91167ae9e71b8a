/*
 * Two callbacks: one receives the evaluation detail bean, the other a plain string result.
 */
package com.taldarex.wuye.V2.plan_performance.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.plan_performance.bean.EvaluationDetailBean

interface EvaluationDetailView : BaseView {
    fun getEvaluationDetail(data: EvaluationDetailBean)

    fun afresh(data: String)
}
