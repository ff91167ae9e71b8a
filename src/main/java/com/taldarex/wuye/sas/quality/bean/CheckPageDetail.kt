package com.taldarex.wuye.sas.quality.bean

/**
 * One check item (standard) of a check package.
 */
data class CheckPageDetail(
    var id: String? = null,
    var name: String? = null,
    var checkStd: String? = null,
    var grade: String? = null
)
