/*
 * Holds the header of an evaluation plus its groups as EvaluationChildBean, the type that
 * EvaluationDetailAdapter takes. Every field may be null.
 */
package com.taldarex.wuye.V2.plan_performance.bean

import java.io.Serializable

/**
 * 客户绩效评价详情
 */
class EvaluationDetailBean : Serializable {
    var evaluationName: String? = null
    var evaluationType: String? = null
    var evaluationTimeYear: String? = null
    var evaluationTimeMonth: String? = null
    var launchTime: String? = null
    var launchUserName: String? = null
    var evaluationDetailList: List<EvaluationChildBean>? = null
}
