/*
 * Rows of the points of a task bill: the point (name/location), its state and when it was
 * inspected.
 */
package com.taldarex.wuye.V2.normalInspection.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionPoint

class NormalInspectionPointAdapter(layoutResId: Int) :
    BaseQuickAdapter<NormalInspectionPoint, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: NormalInspectionPoint) {
        val name = listOf(item.objName, item.objLocaltion).filter { !it.isNullOrEmpty() }.joinToString("/")
        helper.setText(R.id.point_name_tv, name)
        helper.setText(R.id.point_state_tv, if (item.billstate.isNullOrEmpty()) "未巡检" else item.billstate)
        helper.setText(R.id.point_finish_tv, item.finishDate ?: "")
    }
}
