/*
 * Request row from the server; id is sent back when agreeing or refusing, and modelId opens the
 * bill's record screen.
 */
package com.taldarex.wuye.MaintainWork.bean

import java.io.Serializable

/**
 * 暂接（呼叫增援）或转单申请：所属工单 modelId、工单名称、申请人、接收人、处理状态（待处理、同意、拒绝）
 */
class TransferReinforceBean : Serializable {
    var id: String? = null
    var modelId: String? = null
    var transferType: String? = null
    var taskName: String? = null
    var applyUserName: String? = null
    var receiveUserName: String? = null
    var state: String? = null
    var createTime: String? = null
}
