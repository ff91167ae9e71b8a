package com.taldarex.wuye.sas.quality.bean

import java.io.Serializable

/** One round of a rectification: what was done (finish*) and, once audited, the audit (audit*). */
class QualityHistory : Serializable {
    var finishContent: String? = null
    var finishDate: String? = null
    var finishDoc: List<FinishDoc>? = null
    var auditId: String? = null
    var auditType: String? = null
    var auditResult: String? = null
    var auditContent: String? = null
    var auditDoc: List<FinishDoc>? = null
}
