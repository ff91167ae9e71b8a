/*
 * One row of EvaluationListAdapter. The id is not displayed by that adapter.
 */
package com.taldarex.wuye.V2.plan_performance.bean

import java.io.Serializable

/**
 * 发起的考评列表项
 */
class EvaluationListBean : Serializable {
    var id: String? = null
    var evaluationName: String? = null
    var evaluationType: String? = null
    var evaluationTimeYear: String? = null
    var evaluationTimeMonth: String? = null
    var launchTime: String? = null
}
