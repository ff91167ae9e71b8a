/*
 * Binds each DownloadCategory to a recycled row, building one CheckBox per DownloadType in code on
 * every bind; the selection lives in the DownloadType objects rather than in the views, so the
 * caller reads it back from its own list.
 */
package com.taldarex.wuye.V2.mine.adapter

import android.widget.CheckBox
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.mine.bean.DownloadCategory

/**
 * 下载分类列表：每个分类一行标题，其下每个数据类型一个勾选框，勾选状态写回 DownloadType.checked
 */
class DownloadCategoryListAdapter(layoutResId: Int) : BaseQuickAdapter<DownloadCategory, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: DownloadCategory) {
        helper.setText(R.id.category_name_tv, item.name)
        val typeLayout = helper.getView<LinearLayout>(R.id.download_type_layout)
        // A recycled row still holds the previous category's check boxes, which would pile up
        // without this.
        typeLayout.removeAllViews()
        item.downloadTypeList.forEach { downloadType ->
            val checkBox = CheckBox(mContext)
            checkBox.text = downloadType.name
            checkBox.isChecked = downloadType.checked
            checkBox.setOnCheckedChangeListener { _, isChecked -> downloadType.checked = isChecked }
            typeLayout.addView(checkBox)
        }
    }
}
