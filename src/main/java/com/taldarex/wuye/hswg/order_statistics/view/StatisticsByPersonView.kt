/*
 * Presenter callback delivering one project's work order rows per person.
 */
package com.taldarex.wuye.hswg.order_statistics.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.hswg.order_statistics.bean.StatisticsByPersonBean

interface StatisticsByPersonView : BaseView {
    fun statisticsByPerson(data: List<StatisticsByPersonBean>)
}
