/*
 * Receives one page of the user's leave records; a null page is allowed.
 */
package com.taldarex.wuye.V2.attendance.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.attendance.bean.MyLeaveApprovalBean
import com.taldarex.wuye.V2.learn.bean.PagingBean

interface LeaveRecordView : BaseView {
    fun myHolidayRecord(pagingBean: PagingBean<MyLeaveApprovalBean>?)
}
