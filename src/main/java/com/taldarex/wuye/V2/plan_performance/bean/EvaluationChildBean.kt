package com.taldarex.wuye.V2.plan_performance.bean

import java.io.Serializable

/**
 * 考评详情中的一组考评汇总
 */
class EvaluationChildBean : Serializable {
    var evaluationSummaries: List<EvaluationSummariesBean>? = null

    class EvaluationSummariesBean : Serializable {
        var id: String? = null
    }
}
