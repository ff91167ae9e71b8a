/*
 * Lists equipment to choose from, one row per item showing its name. The caller passes the row
 * layout, which needs an equipment_name_tv view.
 */
package com.taldarex.wuye.V2.works.work_order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.mine.bean.EquipmentWorkBean

/**
 * 设备选择列表：每行一个设备名称
 */
class EquipmentListSelectAdapter(layoutResId: Int) : BaseQuickAdapter<EquipmentWorkBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: EquipmentWorkBean) {
        helper.setText(R.id.equipment_name_tv, item.name)
    }
}
