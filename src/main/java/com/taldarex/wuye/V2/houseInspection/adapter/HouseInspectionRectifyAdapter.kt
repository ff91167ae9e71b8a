/*
 * Binds problems awaiting rectification, showing room-content, description and company (blank when
 * null). The complete button is registered as a child click, so the screen handles completion row
 * by row.
 */
package com.taldarex.wuye.V2.houseInspection.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionRectifyBean

/**
 * 待整改的问题，每行一个"完成整改"
 */
class HouseInspectionRectifyAdapter(layoutResId: Int) :
    BaseQuickAdapter<HouseInspectionRectifyBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: HouseInspectionRectifyBean) {
        helper.setText(R.id.content_name_tv, "${item.rooTypeName}-${item.contentName}")
            .setText(R.id.problem_desc_tv, item.problemDesc)
            .setText(R.id.company_name_tv, item.company ?: "")
            .addOnClickListener(R.id.btn_complete)
    }
}
