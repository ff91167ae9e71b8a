/*
 * Callback through which a selection view receives the loaded equipment list.
 */
package com.taldarex.wuye.V2.works.work_order.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.mine.bean.EquipmentWorkBean

interface EquipmentListSelectView : BaseView {

    /**
     * 设备列表
     */
    fun getEquipmentList(data: MutableList<EquipmentWorkBean>)
}
