/*
 * Binds one comment under a notice: who wrote it, when, and the text.
 */
package com.taldarex.wuye.V2.earlywarning.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.earlywarning.bean.NoticeCommentBean

class AnnouncementCommentAdapter(layout: Int) : BaseQuickAdapter<NoticeCommentBean, BaseViewHolder>(layout) {

    override fun convert(helper: BaseViewHolder, item: NoticeCommentBean) {
        helper.setText(R.id.comment_name_tv, item.createUserName)
        helper.setText(R.id.comment_time_tv, item.createTime)
        helper.setText(R.id.comment_content_tv, item.content)
    }
}
