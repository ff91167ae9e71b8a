/*
 * Callbacks a presenter uses to give a check record screen the record's details, a page of its
 * content items and the reply to starting it.
 */
package com.taldarex.wuye.V3.check.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V3.check.bean.CheckRecordContentItem
import com.taldarex.wuye.V3.check.bean.CheckRecordDetail

interface CheckRecordDetailView : BaseView {
    fun getCheckRecordDetail(data: CheckRecordDetail)

    fun getCheckRecordContentList(data: PagingBean<CheckRecordContentItem>)

    fun startCheckRecordResult(data: String?)
}
