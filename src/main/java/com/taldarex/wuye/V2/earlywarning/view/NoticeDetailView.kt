/*
 * Callbacks that give a screen a notice's detail, one page of its replies, and the string results
 * of creating or deleting a reply.
 */
package com.taldarex.wuye.V2.earlywarning.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.earlywarning.bean.NoticeCommentBean
import com.taldarex.wuye.V2.earlywarning.bean.NoticeDetailBean
import com.taldarex.wuye.V2.learn.bean.PagingBean

interface NoticeDetailView: BaseView {
    fun getNoticeDetail(t: NoticeDetailBean)
    fun getReplyList(t:PagingBean<NoticeCommentBean>)
    fun createReply(t: String?)
    fun deleteReply(t: String?)
}
