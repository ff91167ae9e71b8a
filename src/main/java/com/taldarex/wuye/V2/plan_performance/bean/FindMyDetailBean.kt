/*
 * Filled by findMyDetail. assembleData in EvaluationListPresenter reads its id and mutable task
 * list, substituting "" and an empty list when they are null.
 */
package com.taldarex.wuye.V2.plan_performance.bean

import java.io.Serializable

/**
 * 我的考评详情
 */
class FindMyDetailBean : Serializable {
    var id: String? = null
    var evaluationName: String? = null
    var status: String? = null
    var evaluationType: String? = null
    var evaluationTimeYear: String? = null
    var evaluationTimeMonth: String? = null
    var evaluationMode: String? = null
    var evaluatedPersonName: String? = null
    var evaluatedPersonDeptName: String? = null
    var taskDetails: MutableList<MyEvaluationTaskDetail>? = null
}
