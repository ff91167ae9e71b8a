package com.taldarex.wuye.sas.quality.bean

import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean

/**
 * One check record of a package standard: the result, memo and, when a rectification was
 * generated (generateZg), its problem, graded people, follower and planned end date, and its photos.
 */
data class QualityCheckListData(
    var id: String? = null,
    var packageBillId: String? = null,
    var packageStdId: String? = null,
    var finishResults: String? = null,
    var generateZg: Boolean = false,
    var memo: String? = null,
    var problemId: String? = null,
    var problemName: String? = null,
    var followId: String? = null,
    var followName: String? = null,
    var planEndDate: String? = null,
    var createUserName: String? = null,
    var createTime: String? = null,
    var gradeList: ArrayList<QualityPerson>? = null,
    var fileDocs: ArrayList<FileInfoBean>? = null
)
