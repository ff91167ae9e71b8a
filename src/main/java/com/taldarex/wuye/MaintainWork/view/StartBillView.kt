/*
 * View callback receiving the list of MaintainTaskBean returned when a bill starts.
 */
package com.taldarex.wuye.MaintainWork.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.MaintainWork.bean.MaintainTaskBean

interface StartBillView:BaseView {

    fun startBill(taskBean: List<MaintainTaskBean>)

}
