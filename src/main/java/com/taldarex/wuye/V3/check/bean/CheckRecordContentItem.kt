/*
 * One content row: its id opens the content detail, and name and requirement are for display.
 */
package com.taldarex.wuye.V3.check.bean

import java.io.Serializable

/**
 * 检查记录内容列表项
 */
class CheckRecordContentItem : Serializable {
    var id: String? = null
    var name: String? = null
    var checkRequirement: String? = null
}
