/*
 * Presenter callback delivering the work order totals per project.
 */
package com.taldarex.wuye.hswg.order_statistics.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.hswg.order_statistics.bean.StatisticsByProjectBean

interface StatisticsByProjectView : BaseView {
    fun statisticsByProject(data: List<StatisticsByProjectBean>)
}
