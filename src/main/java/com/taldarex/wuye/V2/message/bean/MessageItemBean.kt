/*
 * Mutable message record. When a field is never set, id and contractId stay 0 and isRead stays
 * false.
 */
package com.taldarex.wuye.V2.message.bean

/**
 * 一条消息：标题、内容、时间、是否已读；合同消息（msgType "contract"）带 contractId
 */
class MessageItemBean {
    var id: Long = 0
    var title: String? = null
    var content: String? = null
    var msgType: String? = null
    var contractId: Long = 0
    var isRead: Boolean = false
    var createTime: String? = null
}
