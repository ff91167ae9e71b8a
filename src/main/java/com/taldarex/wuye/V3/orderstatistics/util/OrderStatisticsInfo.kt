package com.taldarex.wuye.V3.orderstatistics.util

import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean

/**
 * The filter shared by the statistics screens: project, category (type ids), time type index
 * (0 day, 1 week, 2 month, 3 year) and the range "yyyy-MM-dd".
 */
object OrderStatisticsInfo {
    @get:JvmName("currentProjectValue")
    var currentProject: HouseTreeBean? = null
    var currentTypeId: String = ""
    var timeTypeIndex: Int = 0
    var startTime: String = ""
    var endTime: String = ""
    var onlyEngineering: Boolean = false

    fun getCurrentProject(): HouseTreeBean? = currentProject

    fun resetData() {
        currentProject = null
        currentTypeId = ""
        timeTypeIndex = 0
        startTime = ""
        endTime = ""
        onlyEngineering = false
    }
}
