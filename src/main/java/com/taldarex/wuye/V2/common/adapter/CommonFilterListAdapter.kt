/*
 * The grid of choices of a filter dialog: each CheckType shows its name and whether it is checked.
 */
package com.taldarex.wuye.V2.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.common.bean.CheckType

class CommonFilterListAdapter(layoutResId: Int) : BaseQuickAdapter<CheckType, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: CheckType) {
        helper.setText(R.id.filter_type_name, item.typeName)
        helper.setChecked(R.id.filter_type_name, item.checked)
    }
}
