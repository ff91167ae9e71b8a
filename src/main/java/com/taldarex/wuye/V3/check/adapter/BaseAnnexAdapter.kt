/*
 * Shows file entries by name. Once setAnnexItemListener has been called, a tap opens that file's
 * url with whatever app handles ACTION_VIEW for it.
 */
package com.taldarex.wuye.V3.check.adapter

import android.content.Intent
import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean

/**
 * Lists annexes by name; setAnnexItemListener makes a tap open the annex's url.
 */
class BaseAnnexAdapter<T : FileDocBean>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: T) {
        // A null name shows as empty text.
        helper.setText(R.id.annex_name_tv, item.name ?: "")
    }

    fun setAnnexItemListener() {
        setOnItemClickListener { _, view, position ->
            val url = data[position].url
            // A null or blank url makes the tap do nothing.
            if (!url.isNullOrBlank()) {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }
}
