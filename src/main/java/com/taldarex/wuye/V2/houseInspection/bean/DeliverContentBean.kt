/*
 * Serializable so lists of it can pass between screens as intent extras; the adapter writes
 * isCheck and the trimmed reading into value.
 */
package com.taldarex.wuye.V2.houseInspection.bean

import java.io.Serializable

/**
 * 交付内容或表具：isCheck 为选中，value 为表读数
 */
class DeliverContentBean : Serializable {
    var id: String = ""
    var name: String = ""
    var isCheck: Boolean = false
    var value: String = ""
}
