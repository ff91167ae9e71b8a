/*
 * Receives quality statistics rows; a null reply arrives as an empty list.
 */
package com.taldarex.wuye.V3.qualitystatistics.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V3.qualitystatistics.bean.QualityStatisticsBean

interface QualityStatisticsView : BaseView {
    fun showStatistics(list: List<QualityStatisticsBean>)
}
