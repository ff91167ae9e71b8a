/*
 * Inspection bill detail, not stored with LitePal; the model copies beanId into id, shares the
 * point list, and sets allPoint to the point count, 0 when the list is null.
 */
package com.taldarex.wuye.renovation.bean

import java.io.Serializable

/**
 * 装修巡检单详情：allPoint 巡检点总数，decorateBillInspectionPoints 巡检点
 */
class RenovationInspectionDetailBean : Serializable {
    var id: String? = null
    var code: String? = null
    var projectName: String? = null
    var regionName: String? = null
    var planStartDate: String? = null
    var planEndDate: String? = null
    var billState: String? = null
    var inspectorName: String? = null
    var allPoint: Int = 0
    var decorateBillInspectionPoints: List<RenovationInspectionPointBean>? = null
}
