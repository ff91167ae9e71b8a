/*
 * Declares one callback that receives the confirmation result as a plain string.
 */
package com.taldarex.wuye.V2.plan_performance.view

import com.taldarex.wuye.Base.BaseView

interface ConfirmEvaluationDetailView : BaseView {
    fun updateEvaluationResult(data: String)
}
