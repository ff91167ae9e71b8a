/*
 * Callbacks for two paged lists, each wrapped in PagingBean with its own item bean, plus one
 * further callback for a string result.
 */
package com.taldarex.wuye.V2.plan_performance.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.plan_performance.bean.MyEvaluationListBean
import com.taldarex.wuye.V2.plan_performance.bean.MyEvaluationSummaryListBean

interface MyEvaluationListView : BaseView {
    fun getMyEvaluationList(myEvaluationListBean: PagingBean<MyEvaluationListBean>)

    fun getMyEvaluationSummaryList(evaluationDetailListBean: PagingBean<MyEvaluationSummaryListBean>)

    /**
     * Unlike the two list callbacks, this one receives an unparsed string.
     */
    fun queryPointSystem(data: String)
}
