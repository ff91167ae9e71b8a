/*
 * All scores are nullable Floats. MyEvaluationSummaryAdapter displays only overallScore, shown as
 * "一" when null, and displays none of confirmDt, level, selfScore or assessmentScore.
 */
package com.taldarex.wuye.V2.plan_performance.bean

import java.io.Serializable

/**
 * 我的考评（考评汇总）列表项
 */
class MyEvaluationSummaryListBean : Serializable {
    var id: String? = null
    var evaluationName: String? = null
    var evaluationType: String? = null
    var evaluationTimeYear: String? = null
    var evaluationTimeMonth: String? = null
    var resultStatus: String? = null
    var confirmDt: String? = null
    var level: String? = null
    var overallScore: Float? = null
    var selfScore: Float? = null
    var assessmentScore: Float? = null
}
