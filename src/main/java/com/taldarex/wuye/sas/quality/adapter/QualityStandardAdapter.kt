/*
 * Binds each standard into a row of three texts and makes the whole row open the standard's detail
 * with the item as the "item" extra.
 */
package com.taldarex.wuye.sas.quality.adapter

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.sas.quality.activity.QualityStandardDetailActivity
import com.taldarex.wuye.sas.quality.bean.StandardData

/**
 * Rows of check standards: code, name and the standard text; a row opens the standard's detail.
 */
class QualityStandardAdapter(layoutResId: Int) : BaseQuickAdapter<StandardData, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: StandardData) {
        // A null code, name or standard text shows as blank.
        helper.setText(R.id.tv_standard_code, item.code ?: "")
            .setText(R.id.tv_standard_name, item.name ?: "")
            .setText(R.id.tv_standard_check_std, item.checkStd ?: "")
        // The listener is set on every bind, so it always opens the row's current item.
        helper.itemView.setOnClickListener {
            mContext.startActivity(Intent(mContext, QualityStandardDetailActivity::class.java).putExtra("item", item))
        }
    }
}
