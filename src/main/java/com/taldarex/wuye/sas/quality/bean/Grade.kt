package com.taldarex.wuye.sas.quality.bean

/** A person graded on a rectification: 执行人 or 管理人 and the points taken. */
class Grade {
    var personId: String? = null
    var personName: String? = null
    var type: String? = null
    var grade: String? = null
}
