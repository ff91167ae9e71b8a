/*
 * One callback delivers the parsed detail bean; the other three each deliver a plain string result
 * for a separate action.
 */
package com.taldarex.wuye.V2.plan_performance.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.plan_performance.bean.FindMyDetailBean

interface MyEvaluationDetailView : BaseView {
    fun getMyEvaluationDetail(data: FindMyDetailBean)

    fun tempSave(data: String?)

    fun submitScore(data: String?)

    fun calculateScore(data: String)

}
