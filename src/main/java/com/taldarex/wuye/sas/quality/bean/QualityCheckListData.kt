package com.taldarex.wuye.sas.quality.bean

/**
 * One check record of a package standard: the result, memo and, when a rectification was
 * generated (generateZg), its problem, follower and planned end date.
 */
data class QualityCheckListData(
    var id: String? = null,
    var finishResults: String? = null,
    var generateZg: Boolean = false,
    var memo: String? = null,
    var problemId: String? = null,
    var problemName: String? = null,
    var followId: String? = null,
    var followName: String? = null,
    var planEndDate: String? = null,
    var createUserName: String? = null,
    var createTime: String? = null
)
