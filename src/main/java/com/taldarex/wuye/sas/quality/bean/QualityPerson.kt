package com.taldarex.wuye.sas.quality.bean

import java.io.Serializable

/** A person graded on a rectification: executor (执行人) or manager (管理人) with the points taken. */
class QualityPerson : Serializable {
    var id: String? = null
    var personId: String? = null
    var personName: String? = null
    var type: String? = null
    var grade: String? = null
}
