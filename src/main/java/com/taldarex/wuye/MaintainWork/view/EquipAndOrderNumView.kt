package com.taldarex.wuye.MaintainWork.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.MaintainWork.bean.MaintainNum

/**
 * View callback receiving the server's counts of maintenance orders.
 */
interface EquipAndOrderNumView : BaseView {
    fun queryNum(bean: MaintainNum)
}
