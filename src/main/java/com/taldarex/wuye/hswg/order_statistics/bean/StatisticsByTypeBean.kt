package com.taldarex.wuye.hswg.order_statistics.bean

/** Work orders of one work type (parent, and second level when there is one) of a project. */
class StatisticsByTypeBean {
    var workTypeParentName: String? = null
    var workTypeSecondName: String? = null
    var total: Int = 0
    var completeRate: String? = null
    var processingCount: Int = 0
    var prepareBeginCount: Int = 0
    var completeCount: Int = 0
}
