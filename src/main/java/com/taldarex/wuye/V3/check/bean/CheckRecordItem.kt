/*
 * Holds one check record list row: id, code, plan and type names, and planned start and end dates.
 */
package com.taldarex.wuye.V3.check.bean

import java.io.Serializable

/**
 * 检查记录列表项
 */
class CheckRecordItem : Serializable {
    var id: String? = null
    var code: String? = null
    var checkPlanName: String? = null
    var checkTypeName: String? = null
    var planStartDate: String? = null
    var planEndDate: String? = null
}
