/*
 * Callbacks for a list screen: one receives a page of evaluations wrapped in PagingBean, the other
 * a plain string result.
 */
package com.taldarex.wuye.V2.plan_performance.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.plan_performance.bean.EvaluationListBean

interface EvaluationListView : BaseView {
    fun getEvaluationList(evaluationListBean: PagingBean<EvaluationListBean>)

    fun addEvaluationResult(data: String)
}
