/*
 * Binds one inspection point row; the status label comes from getPointStatus, which shows anything
 * but ABNORMAL, MISSED or COMPLETE as 未完成, and taps on the rectify button go to the owner's
 * child-click listener.
 */
package com.taldarex.wuye.renovation.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.renovation.bean.RenovationInspectionPointBean
import com.taldarex.wuye.renovation.bean.getPointStatus

/**
 * 巡检单的巡检点：房屋、状态、异常原因；“已有整改”打开该装修单的整改单
 */
class RenovationInspectionPointAdapter(layoutId: Int) : BaseQuickAdapter<RenovationInspectionPointBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder, item: RenovationInspectionPointBean) {
        helper.setText(R.id.item_house_tv, item.houseName)
            .setText(R.id.item_state_tv, item.getPointStatus())
            .setText(R.id.item_reason_tv, item.abnormalReason)
            .addOnClickListener(R.id.rectify_btn)
    }
}
