/*
 * Two counters of the same shape, one per period. Every number may be null.
 */
package com.taldarex.wuye.V2.plan_performance.bean

import java.io.Serializable

/**
 * 计划执行统计：年度与月度任务的完成数和总数
 */
class MyPlanCountBean : Serializable {
    var yearTask: TaskCountBean? = null
    var monthTask: TaskCountBean? = null

    class TaskCountBean : Serializable {
        var completedNum: Int? = null
        var total: Int? = null
    }
}
