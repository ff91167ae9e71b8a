/*
 * Serializable detail of one check content: its requirement, the standard it follows and its
 * attached files, all nullable.
 */
package com.taldarex.wuye.V3.check.bean

import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean
import java.io.Serializable

/**
 * 检查记录内容详情
 */
class CheckContentDetail : Serializable {
    var id: String? = null
    var name: String? = null
    var checkRequirement: String? = null
    var standardName: String? = null
    var standardMemo: String? = null
    var fileDocs: MutableList<FileDocBean>? = null
}
