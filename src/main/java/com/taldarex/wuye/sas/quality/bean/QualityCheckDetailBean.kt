package com.taldarex.wuye.sas.quality.bean

/** A headquarters check bill with the standards of its package to be checked. */
class QualityCheckDetailBean {
    var id: String? = null
    var packageName: String? = null
    var orgId: String? = null
    var projectId: String? = null
    var projectName: String? = null
    var stds: MutableList<QualityCheckDetailData>? = null
}
