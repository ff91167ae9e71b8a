/*
 * Callback contract, extending BaseView, with four receivers: a paged list of QualityChange, a
 * QualityRectifyDetailBean that may be null, and separate string results for confirmation and
 * deletion.
 */
package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.sas.quality.bean.QualityChange
import com.taldarex.wuye.sas.quality.bean.QualityRectifyDetailBean

interface QualityUnConfirmView : BaseView {
    fun getUnConfirmList(data: PagingBean<QualityChange>)
    fun queryRectifyDetail(detailData: QualityRectifyDetailBean?)
    fun qualityConfirm(s: String?)
    fun deleteQualityBill(s: String?)
}
