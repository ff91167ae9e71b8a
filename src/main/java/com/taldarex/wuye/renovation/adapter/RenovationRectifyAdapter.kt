/*
 * Binds one rectification row: the code falls back to billId when code is null, and the state gets
 * the "(待上传)" suffix when the bill or any of its check records has isLocalAdd set.
 */
package com.taldarex.wuye.renovation.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.renovation.bean.RenovationRectifyBean

/**
 * 整改单行：单号、房屋、整改跟进人、状态
 */
class RenovationRectifyAdapter(layoutId: Int) : BaseQuickAdapter<RenovationRectifyBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, item: RenovationRectifyBean) {
        helper.setText(R.id.item_code_tv, item.code ?: item.billId)
            .setText(R.id.item_house_tv, item.houseCode)
            .setText(R.id.item_person_tv, item.followPeopleName)
            .setText(R.id.item_state_tv, if (item.isLocalAdd || item.decorateBillDecreformInspectInfos?.any { it.isLocalAdd } == true) "${item.billState}(待上传)" else item.billState)
    }
}
