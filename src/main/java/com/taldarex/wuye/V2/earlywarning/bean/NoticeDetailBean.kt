/*
 * A notice's detail: either a link to open or inline HTML content with title and publish time.
 */
package com.taldarex.wuye.V2.earlywarning.bean

class NoticeDetailBean {
    var isLink: Boolean = false
    var noticeLink: String? = null
    var title: String? = null
    var publishTime: String? = null
    var content: String? = null
}
