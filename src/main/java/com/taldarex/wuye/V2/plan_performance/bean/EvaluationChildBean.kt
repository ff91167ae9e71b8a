/*
 * One group of EvaluationDetailAdapter: name heads the group and each summary becomes a child row.
 * A null list yields no children.
 */
package com.taldarex.wuye.V2.plan_performance.bean

import java.io.Serializable

/**
 * 考评详情中的一组考评汇总（如一个部门）
 */
class EvaluationChildBean : Serializable {
    var name: String? = null
    var evaluationSummaries: List<EvaluationSummariesBean>? = null

    class EvaluationSummariesBean : Serializable {
        var id: String? = null
        var evaluatedPersonName: String? = null
        var resultStatus: String? = null
    }
}
