package com.taldarex.wuye.sas.quality.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.sas.quality.bean.QualityCheckPackage

/**
 * Rows of check packages: name, projects and last task time; the "生成任务" button is a child
 * click.
 */
class CheckPackageAdapter(layoutResId: Int) : BaseQuickAdapter<QualityCheckPackage, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: QualityCheckPackage) {
        helper.setText(R.id.tv_check_package_name, item.name)
            .setText(R.id.tv_check_package_project, item.project?.joinToString("、") ?: "")
            .setText(R.id.tv_check_package_last_time, item.lastGenerateDt ?: "")
            .addOnClickListener(R.id.tv_check_package_create_task)
    }
}
