package com.taldarex.wuye.sas.quality.bean

import java.io.Serializable

/**
 * A quality rectification bill: the check it came from, the problem, the people graded, the
 * follower and the deadline. checked is the row's selection in the unconfirmed list.
 */
class QualityChange() : Serializable {
    /** A bill named by a push: its bill id and its own id. */
    constructor(billId: String?, id: String?) : this() {
        this.billId = billId
        this.id = id
    }

    var id: String? = null
    var billId: String? = null
    var checkName: String? = null
    var stdName: String? = null
    var checkStd: String? = null
    var projectName: String? = null
    var problemName: String? = null
    var checkCondition: String? = null
    var planEndDate: String? = null
    var followId: String? = null
    var followName: String? = null
    var status: String? = null
    var gradeList: List<QualityPerson>? = null
    var checked: Boolean = false
}
