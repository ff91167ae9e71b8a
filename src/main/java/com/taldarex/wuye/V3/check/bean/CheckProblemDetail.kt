/*
 * Serializable detail of one recorded problem. Every field is a nullable string except the
 * attached file list, and being Serializable lets the whole object go into an Intent or Bundle.
 */
package com.taldarex.wuye.V3.check.bean

import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean
import java.io.Serializable

/**
 * 问题记录详情
 */
class CheckProblemDetail : Serializable {
    var code: String? = null
    var riskLevelName: String? = null
    var createName: String? = null
    var createDate: String? = null
    var problemTypeName: String? = null
    var sourceName: String? = null
    var locationDetail: String? = null
    var problemEquipment: String? = null
    var problemDescribed: String? = null
    var customerName: String? = null
    var referenceStandards: String? = null
    var impactConsequence: String? = null
    var adviceMethod: String? = null
    var memo: String? = null
    /**
     * Holds FileInfoBean entries, unlike the FileDocBean list in the content detail.
     */
    var problemFileDocs: List<FileInfoBean>? = null
}
