/*
 * score and remark are strings copied unchanged into the JSON built by assembleData. A null score
 * shows as blank in the list.
 */
package com.taldarex.wuye.V2.plan_performance.bean

import java.io.Serializable

/**
 * 考评详情中的一项任务及其评分
 */
class MyEvaluationTaskDetail : Serializable {
    var taskId: String? = null
    var taskName: String? = null
    var score: String? = null
    var remark: String? = null
}
