/*
 * Renders each RadioItem as one text row, and the row's background follows its checked flag.
 */
package com.taldarex.wuye.sas.quality.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R

/**
 * Shows RadioItems as text; the checked one gets the checked background.
 */
class RadioItemAdapter(layoutResId: Int) : BaseQuickAdapter<RadioItem<*>, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: RadioItem<*>) {
        helper.setText(R.id.item_tv, item.data.toString())
        // Both branches set a background, so a recycled row that was checked before is reset when
        // it shows an unchecked item.
        helper.getView<android.view.View>(R.id.item_tv).setBackgroundResource(
            if (item.checked) R.drawable.common_filter_checked else R.drawable.common_filter_unchecked
        )
    }
}
