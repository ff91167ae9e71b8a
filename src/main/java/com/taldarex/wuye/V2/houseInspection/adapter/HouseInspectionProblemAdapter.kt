/*
 * Binds problem rows showing room and content joined by a dash, the description, the company
 * (blank when null) and the status text as given.
 */
package com.taldarex.wuye.V2.houseInspection.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionRectifyChildBean

/**
 * 问题（整改单）列表：房间-内容、问题描述、责任单位、状态
 */
class HouseInspectionProblemAdapter(layoutResId: Int) :
    BaseQuickAdapter<HouseInspectionRectifyChildBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: HouseInspectionRectifyChildBean) {
        // For example, room 客厅 and content 墙面 show as 客厅-墙面.
        helper.setText(R.id.content_name_tv, "${item.rooTypeName}-${item.contentName}")
            .setText(R.id.problem_desc_tv, item.problemDesc)
            .setText(R.id.company_name_tv, item.company ?: "")
            .setText(R.id.status_tv, item.status)
    }
}
