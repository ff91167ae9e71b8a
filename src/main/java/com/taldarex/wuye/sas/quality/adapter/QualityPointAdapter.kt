package com.taldarex.wuye.sas.quality.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.sas.quality.bean.QualityCheckpoint

/** The checkpoints of a project check: name, how it is scanned, and when it was checked. */
class QualityPointAdapter(layoutResId: Int) : BaseQuickAdapter<QualityCheckpoint, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: QualityCheckpoint) {
        helper.setText(R.id.quality_point_name_tv, item.name ?: "")
        helper.setText(R.id.quality_point_way_tv, item.checkWay ?: "")
        helper.setText(R.id.quality_point_time_tv, item.finishTime ?: "未检查")
    }
}
