/*
 * Callback a view implements to be handed the list of equipment types to display.
 */
package com.taldarex.wuye.V2.works.work_order.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.mine.bean.EquipmentTypeBean

interface EquipmentShowView : BaseView {

    /**
     * 设备类型列表
     */
    fun showEquipmentTypeList(data: List<EquipmentTypeBean>)

}
