/*
 * Shown by PersonnelListAdapter as name and type; toId is kept non-null.
 */
package com.taldarex.wuye.MaintainWork.bean

import java.io.Serializable

/**
 * 暂接 / 转单记录涉及的人员（处理人、抄送人）：toId 为其用户 id
 */
class TransferReinforcePersonBean : Serializable {
    var toId: String = ""
    var toName: String? = null
    var personType: String? = null
}
