/*
 * Serializable summary of one problem for list rows; id identifies it and the rest are display
 * strings.
 */
package com.taldarex.wuye.V3.check.bean

import java.io.Serializable

/**
 * 问题记录列表项
 */
class CheckProblemItem : Serializable {
    var id: String? = null
    var code: String? = null
    var riskLevelName: String? = null
    var problemTypeName: String? = null
    var locationDetail: String? = null
    var createName: String? = null
    var createDate: String? = null
}
