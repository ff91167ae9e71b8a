/*
 * Fills one acceptance bill row with the bill code, the house code, the runbrand field in the
 * person slot, and the local bill state, all copied from the bean unchanged.
 */
package com.taldarex.wuye.renovation.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.renovation.bean.RenovationAcceptanceBean

/**
 * 装修验收单列表：单号、房屋、业主、状态
 */
class RenovationAcceptanceScanListAdapter(layoutResId: Int) : BaseQuickAdapter<RenovationAcceptanceBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: RenovationAcceptanceBean) {
        helper.setText(R.id.item_code_tv, item.code)
                .setText(R.id.item_house_tv, item.houseCode)
                .setText(R.id.item_person_tv, item.runbrand)
                .setText(R.id.item_state_tv, item.billState)
    }
}
