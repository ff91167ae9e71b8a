/*
 * Fills one acceptance item row with the item's name, result and remark, copied from the bean as
 * they are; the row layout is chosen by the caller.
 */
package com.taldarex.wuye.renovation.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.renovation.bean.RenovationAcceptanceDetailBean

/**
 * 验收项目：项目、验收结果、备注
 */
class RenovationAcceptanceAdapter(layoutResId: Int) : BaseQuickAdapter<RenovationAcceptanceDetailBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: RenovationAcceptanceDetailBean) {
        helper.setText(R.id.item_name_tv, item.name)
                .setText(R.id.item_result_tv, item.result)
                .setText(R.id.item_memo_tv, item.memo)
    }
}
