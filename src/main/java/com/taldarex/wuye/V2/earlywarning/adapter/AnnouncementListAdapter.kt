/*
 * Binds one notice row: title, publish time and whether it has been read.
 */
package com.taldarex.wuye.V2.earlywarning.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.earlywarning.bean.NoticeListBean

class AnnouncementListAdapter(layout: Int) : BaseQuickAdapter<NoticeListBean, BaseViewHolder>(layout) {

    override fun convert(helper: BaseViewHolder, item: NoticeListBean) {
        helper.setText(R.id.notice_title_tv, item.title)
        helper.setText(R.id.notice_time_tv, item.publishTime)
        helper.setText(R.id.notice_read_tv, if (item.haveRead) "已读" else "未读")
    }
}
