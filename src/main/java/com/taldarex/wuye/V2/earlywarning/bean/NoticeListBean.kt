/*
 * One row of the company notice list; the id goes to the details screen as a string extra.
 */
package com.taldarex.wuye.V2.earlywarning.bean

class NoticeListBean {
    var noticeId: String? = null
    var title: String? = null
    var publishTime: String? = null
    var haveRead: Boolean = false
}
