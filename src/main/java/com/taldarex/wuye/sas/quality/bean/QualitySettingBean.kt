/*
 * Mutable holder for quality settings; every field has a default, so it can be built without
 * arguments.
 */
package com.taldarex.wuye.sas.quality.bean

data class QualitySettingBean(
    var id: String? = "",
    var inspectionMethod: InspectionMethod = InspectionMethod(),
    var processNodes: List<String>? = null,
    var tenantId: String? = "",
    var ifForcePhoto: Boolean? = false,
    var checkPackageFinishWay: String? = null
)
