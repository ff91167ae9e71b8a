/*
 * Callback through which a screen receives one page of notices wrapped in a PagingBean.
 */
package com.taldarex.wuye.V2.earlywarning.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.earlywarning.bean.NoticeListBean
import com.taldarex.wuye.V2.learn.bean.PagingBean

interface AnnouncementListView: BaseView {
    fun getNoticeList(t: PagingBean<NoticeListBean>)
}
