package com.taldarex.wuye.sas.quality.bean

import java.io.Serializable

/** The rectification bill itself as the detail returns it; warnType is its timeout level (无, 一级超时预警, ...). */
class Abarbeitung : Serializable {
    var id: String? = null
    var billId: String? = null
    var stdName: String? = null
    var checkStd: String? = null
    var projectName: String? = null
    var problemName: String? = null
    var checkCondition: String? = null
    var followName: String? = null
    var planEndDate: String? = null
    var status: String? = null
    var warnType: String = "无"
}
