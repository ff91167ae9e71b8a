package com.taldarex.wuye.sas.quality.bean

import java.io.Serializable

/** A headquarters check bill: a check package to be done on one project within a time range. */
class QualityCheckData : Serializable {
    var id: String? = null
    var packageId: String? = null
    var packageName: String? = null
    var projectId: String? = null
    var projectName: String? = null
    var startDt: String? = null
    var endDt: String? = null
    var description: String? = null
    var status: String? = null
    var handlerName: String? = null
}
