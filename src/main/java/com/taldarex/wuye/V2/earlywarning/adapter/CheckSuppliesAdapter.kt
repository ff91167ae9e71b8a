/*
 * The reserve materials of a building: name, and number with unit.
 */
package com.taldarex.wuye.V2.earlywarning.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.earlywarning.bean.MaterialsBean

/**
 * Binds MaterialsBean rows into the layout the caller passes in.
 */
class CheckSuppliesAdapter(layout: Int) : BaseQuickAdapter<MaterialsBean, BaseViewHolder>(layout) {

    override fun convert(helper: BaseViewHolder, item: MaterialsBean) {
        helper.setText(R.id.supplies_name_tv, item.name)
        // Number and unit are joined without a space and a null part becomes empty: 5 and 箱 give
        // 5箱, null and 箱 give 箱.
        helper.setText(R.id.supplies_number_tv, "${item.number ?: ""}${item.unit ?: ""}")
    }
}
