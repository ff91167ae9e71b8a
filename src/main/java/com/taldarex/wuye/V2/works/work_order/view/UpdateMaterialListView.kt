/*
 * Callbacks for editing material records: raw result strings from update and delete, and the
 * bill's current material record list.
 */
package com.taldarex.wuye.V2.works.work_order.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.works.work_order.bean.MaterialRecordBean

interface UpdateMaterialListView : BaseView {

    /**
     * 编辑加料
     */
    fun updateMaterialList(data: String)

    /**
     * 删除加料
     */
    fun deleteMaterialList(data: String)

    /**
     * 加料列表
     */
    fun getBillMaterialList(data: MutableList<MaterialRecordBean>?)
}
