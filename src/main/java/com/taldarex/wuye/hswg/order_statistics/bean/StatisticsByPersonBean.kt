package com.taldarex.wuye.hswg.order_statistics.bean

/** Work orders one person received in a project. */
class StatisticsByPersonBean {
    var receiverName: String? = null
    var total: Int = 0
    var completeRate: String? = null
    var processingCount: Int = 0
    var prepareBeginCount: Int = 0
    var completeCount: Int = 0
}
