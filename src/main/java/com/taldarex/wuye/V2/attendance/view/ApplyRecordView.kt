/*
 * Callback for the user's own application records: myApplyRecord receives one page, which may be
 * null.
 */
package com.taldarex.wuye.V2.attendance.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.attendance.bean.MyLeaveApprovalBean
import com.taldarex.wuye.V2.learn.bean.PagingBean

/**
 * 我的申请记录（各类考勤申请）
 */
interface ApplyRecordView : BaseView {
    fun myApplyRecord(pagingBean: PagingBean<MyLeaveApprovalBean>?)
}
