/*
 * Lists quality statistics rows as a name and a check count.
 */
package com.taldarex.wuye.V3.qualitystatistics.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V3.qualitystatistics.bean.QualityStatisticsBean

class QualityStatisticsAdapter : BaseQuickAdapter<QualityStatisticsBean, BaseViewHolder>(R.layout.item_quality_statistics) {
    override fun convert(helper: BaseViewHolder, item: QualityStatisticsBean) {
        // A null name shows as empty text; the count is shown as a plain integer.
        helper.setText(R.id.tv_quality_statistics_name, item.name ?: "")
            .setText(R.id.tv_quality_statistics_num, item.checkNum.toString())
    }
}
