/*
 * Presenter callback delivering one project's rows per work type.
 */
package com.taldarex.wuye.hswg.order_statistics.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.hswg.order_statistics.bean.StatisticsByTypeBean

interface StatisticsByTypeView : BaseView {
    fun statisticsByType(data: List<StatisticsByTypeBean>)
}
