/*
 * One comment (reply) under a notice.
 */
package com.taldarex.wuye.V2.earlywarning.bean

class NoticeCommentBean {
    var replyId: String = "0"
    var content: String? = null
    var createUserName: String? = null
    var createTime: String? = null
}
