/*
 * One row of MyPlanListAdapter, which shows name, status, plan type and period. The three ids and
 * allowFeedback are not shown there.
 */
package com.taldarex.wuye.V2.plan_performance.bean

import java.io.Serializable

/**
 * 我负责的计划任务列表项
 */
class MyPlanListBean : Serializable {
    var taskId: String? = null
    var planId: String? = null
    var taskHistoryId: String? = null
    var taskName: String? = null
    var taskStatus: String? = null
    var planType: String? = null
    var year: String? = null
    var month: String? = null
    var allowFeedback: Boolean? = null
}
