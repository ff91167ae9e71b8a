/*
 * Read-only record row; the info adapters show the applicant, receiver, state and time.
 */
package com.taldarex.wuye.MaintainWork.bean

import java.io.Serializable

/**
 * 某工单（modelId）的一条暂接 / 转单记录：申请人、接收人、处理状态、时间
 */
class TransferReinforceInfoBean : Serializable {
    var id: String? = null
    var taskName: String? = null
    var applyUserName: String? = null
    var receiveUserName: String? = null
    var state: String? = null
    var createTime: String? = null
}
