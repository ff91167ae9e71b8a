/*
 * Callback through which a view receives the list of people who can receive materials.
 */
package com.taldarex.wuye.V2.works.work_order.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.works.work_order.bean.ReceivingMaterialsPerson

interface ReceivingMaterialsPersonView : BaseView {

    /**
     * 领料人列表
     */
    fun receivingMaterialsPerson(data: MutableList<ReceivingMaterialsPerson>?)
}
