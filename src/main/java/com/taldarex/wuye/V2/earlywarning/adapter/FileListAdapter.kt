/*
 * The photos of an alarm report, one image per address.
 */
package com.taldarex.wuye.V2.earlywarning.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R

/**
 * Each item is an image address string handed to Glide.
 */
class FileListAdapter(layout: Int) : BaseQuickAdapter<String, BaseViewHolder>(layout) {

    override fun convert(helper: BaseViewHolder, item: String) {
        val image = helper.getView<ImageView>(R.id.site_file_iv)
        // The address doubles as the content description, so accessibility services read it out.
        image.contentDescription = item
        // Glide loads asynchronously and replaces any earlier load on the same recycled ImageView.
        Glide.with(mContext).load(item).into(image)
    }
}
