/*
 * One row of MyEvaluationAdapter. When status is null, that adapter shows its own page status
 * instead.
 */
package com.taldarex.wuye.V2.plan_performance.bean

import java.io.Serializable

/**
 * 待考评/已考评列表项
 */
class MyEvaluationListBean : Serializable {
    var id: String? = null
    var status: String? = null
    var evaluationName: String? = null
    var evaluationType: String? = null
    var evaluationTimeYear: String? = null
    var evaluationTimeMonth: String? = null
    var evaluationMode: String? = null
    var evaluatedPersonName: String? = null
}
