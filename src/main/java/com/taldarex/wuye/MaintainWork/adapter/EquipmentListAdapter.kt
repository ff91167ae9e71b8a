/*
 * Shows one row per equipment. The state column prefers lockState and falls back to billState only
 * when lockState is empty; for example, 呼叫增援锁单 hides 进行中.
 */
package com.taldarex.wuye.MaintainWork.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.MaintainWork.bean.EquipmentListBean
import com.taldarex.wuye.R

/**
 * 设备列表：编码/名称、位置、状态
 */
class EquipmentListAdapter : BaseQuickAdapter<EquipmentListBean, BaseViewHolder>(R.layout.item_maintain_equipment) {
    override fun convert(helper: BaseViewHolder, item: EquipmentListBean) {
        helper.setText(R.id.tv_equip_name, "${item.equiCode.orEmpty()}/${item.equiName}")
                .setText(R.id.tv_equip_location, item.locationInfo.orEmpty())
                .setText(R.id.tv_equip_state, item.lockState.ifEmpty { item.billState.orEmpty() })
    }
}
