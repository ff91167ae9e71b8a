/*
 * Binds problems under re-inspection with room-content and description. The result text is 不通过
 * when isRectify is true and 通过 otherwise, and that text view is registered as a child click so
 * the screen can react to taps on it.
 */
package com.taldarex.wuye.V2.houseInspection.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionSubmitData

/**
 * 待复验的问题：isRectify 为不通过（仍需整改）
 */
class HouseInspectionReviewAdapter(layoutResId: Int) :
    BaseQuickAdapter<HouseInspectionSubmitData, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: HouseInspectionSubmitData) {
        helper.setText(R.id.content_name_tv, "${item.rooTypeName}-${item.contentName}")
            .setText(R.id.problem_desc_tv, item.problemDesc)
            .setText(R.id.review_result_tv, if (item.isRectify) "不通过" else "通过")
            .addOnClickListener(R.id.review_result_tv)
    }
}
