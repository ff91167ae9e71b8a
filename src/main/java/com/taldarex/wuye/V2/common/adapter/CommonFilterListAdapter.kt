/*
 * The grid of choices of a filter dialog: each CheckType shows its name; the checked one gets the
 * checked background.
 */
package com.taldarex.wuye.V2.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.common.bean.CheckType

class CommonFilterListAdapter(layoutResId: Int) : BaseQuickAdapter<CheckType, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: CheckType) {
        helper.setText(R.id.item_tv, item.typeName)
        helper.getView<android.view.View>(R.id.item_tv).setBackgroundResource(
            if (item.checked) R.drawable.common_filter_checked else R.drawable.common_filter_unchecked
        )
    }
}
