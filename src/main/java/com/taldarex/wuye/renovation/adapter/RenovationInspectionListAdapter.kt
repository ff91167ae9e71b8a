/*
 * Binds one inspection bill row: project and region are joined by a space and the plan dates by "
 * ~ ", with null parts shown as empty, e.g. projectName null and regionName "A" gives " A".
 */
package com.taldarex.wuye.renovation.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.renovation.bean.RenovationInspectionBean

/**
 * 装修巡检单行：单号、项目、区域、计划时间、巡检人、状态；待接单的行可接单、派单
 */
class RenovationInspectionListAdapter(layoutId: Int) : BaseQuickAdapter<RenovationInspectionBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder, item: RenovationInspectionBean) {
        // The accept and dispatch buttons show only for the two waiting statuses; their click
        // listeners are added on every row, so visibility alone hides them.
        val waiting = item.status == "待接单" || item.status == "转单待接单"
        helper.setText(R.id.item_code_tv, item.code)
            .setText(R.id.item_project_tv, "${item.projectName ?: ""} ${item.regionName ?: ""}")
            .setText(R.id.item_time_tv, "${item.planStartDate ?: ""} ~ ${item.planEndDate ?: ""}")
            .setText(R.id.item_person_tv, item.inspectorName)
            .setText(R.id.item_state_tv, item.status)
            .setVisible(R.id.receive_btn, waiting)
            .setVisible(R.id.dispatch_btn, waiting)
            .addOnClickListener(R.id.receive_btn)
            .addOnClickListener(R.id.dispatch_btn)
    }
}
