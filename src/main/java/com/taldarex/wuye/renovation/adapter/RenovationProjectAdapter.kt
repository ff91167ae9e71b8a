/*
 * Shows each renovation project as a single row of its name, with no click handling of its own.
 */
package com.taldarex.wuye.renovation.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.renovation.bean.RenovationProjectBean

/**
 * 装修项目
 */
class RenovationProjectAdapter(layoutId: Int) : BaseQuickAdapter<RenovationProjectBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder, item: RenovationProjectBean) {
        helper.setText(R.id.item_name_tv, item.name)
    }
}
