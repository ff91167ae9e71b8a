/*
 * Binds one re-inspection record per row: the result, the user who created it and the time, with
 * null names and times shown blank.
 */
package com.taldarex.wuye.V2.houseInspection.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionRetestBean

/**
 * 复验历史
 */
class HouseInspectionReviewHistoryAdapter(layoutResId: Int) :
    BaseQuickAdapter<HouseInspectionRetestBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: HouseInspectionRetestBean) {
        helper.setText(R.id.result_tv, item.result)
            .setText(R.id.user_name_tv, item.createUserName ?: "")
            .setText(R.id.time_tv, item.createTime ?: "")
    }
}
