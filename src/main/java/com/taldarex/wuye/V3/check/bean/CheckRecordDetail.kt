/*
 * Serializable record header. CheckRecordDetailActivity keeps it on the presenter and passes it
 * whole to the content detail screen as checkRecordDetail.
 */
package com.taldarex.wuye.V3.check.bean

import java.io.Serializable

/**
 * 检查记录详情
 */
class CheckRecordDetail : Serializable {
    var id: String? = null
    var code: String? = null
    var checkPlanName: String? = null
    var checkTypeId: String? = null
    var checkTypeName: String? = null
    var planStartDate: String? = null
    var planEndDate: String? = null
    var memo: String? = null
    var projectId: String? = null
    var projectName: String? = null
}
