/*
 * Binds each check item of a package into a row of three texts. A missing standard or grade shows
 * as blank.
 */
package com.taldarex.wuye.sas.quality.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.sas.quality.bean.CheckPageDetail

/**
 * Rows of a package's check items: name, standard and grade.
 */
class CheckPackageDetailAdapter(layoutResId: Int) : BaseQuickAdapter<CheckPageDetail, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: CheckPageDetail) {
        // name is passed through as it is, while checkStd and grade fall back to an empty string.
        helper.setText(R.id.tv_check_detail_name, item.name)
            .setText(R.id.tv_check_detail_std, item.checkStd ?: "")
            .setText(R.id.tv_check_detail_grade, item.grade ?: "")
    }
}
