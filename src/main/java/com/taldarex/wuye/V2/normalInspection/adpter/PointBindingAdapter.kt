/*
 * Rows of the inspection points to bind: name/location, code and the bound coordinates (or that
 * none are bound yet).
 */
package com.taldarex.wuye.V2.normalInspection.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.normalInspection.bean.InspectionPointInfo

class PointBindingAdapter(layoutResId: Int) : BaseQuickAdapter<InspectionPointInfo, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: InspectionPointInfo) {
        helper.setText(R.id.point_binding_name_tv,
            listOf(item.objName, item.objLocaltion).filter { !it.isNullOrEmpty() }.joinToString("/"))
        helper.setText(R.id.point_binding_code_tv, item.objCode ?: "")
        helper.setText(R.id.point_binding_location_tv,
            if (item.latitude.isNullOrEmpty()) "未绑定坐标" else "${item.latitude},${item.longitude}")
    }
}
