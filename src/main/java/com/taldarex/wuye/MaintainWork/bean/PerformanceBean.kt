package com.taldarex.wuye.MaintainWork.bean

import java.io.Serializable

/** Reply of MaintainEquipmentService.getPerformance: the performance of an equipment task (呼叫增援 shows it). */
class PerformanceBean : Serializable {
    var performance: String? = null
}
