package com.taldarex.wuye.hswg.order_statistics.bean

/** Work orders of one project in the range: counts and rates ("NN%"). */
class StatisticsByProjectBean {
    var projectId: String? = null
    var projectName: String? = null
    var total: Int = 0
    var completeCount: Int = 0
    var unCompleteCount: Int = 0
    var completeRate: String? = null
    var satisfactionRate: String? = null
    var visitRate: String? = null
}
