/*
 * Receives downloaded acceptance bills as a mutable list, which is empty when the server returned
 * none.
 */
package com.taldarex.wuye.renovation.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.renovation.bean.RenovationAcceptanceBean

interface RenovationAcceptanceListView : BaseView {
    /** 下载到的验收单 */
    fun downloadAcceptanceData(list: MutableList<RenovationAcceptanceBean>)
}
