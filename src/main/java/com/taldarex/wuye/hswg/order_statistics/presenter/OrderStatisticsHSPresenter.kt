/*
 * Serves the three order statistics screens from one presenter. Each method asks
 * OrderStatisticsModel for one grouping and subscribes with a ResultObserver bound to this
 * presenter. It then hands the unwrapped list to the attached view, but only if that view
 * implements the matching interface. The model and view come from BasePresenter.
 */
package com.taldarex.wuye.hswg.order_statistics.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.hswg.order_statistics.bean.StatisticsByPersonBean
import com.taldarex.wuye.hswg.order_statistics.bean.StatisticsByProjectBean
import com.taldarex.wuye.hswg.order_statistics.bean.StatisticsByTypeBean
import com.taldarex.wuye.hswg.order_statistics.model.OrderStatisticsModel
import com.taldarex.wuye.hswg.order_statistics.view.StatisticsByPersonView
import com.taldarex.wuye.hswg.order_statistics.view.StatisticsByProjectView
import com.taldarex.wuye.hswg.order_statistics.view.StatisticsByTypeView

class OrderStatisticsHSPresenter : BasePresenter<OrderStatisticsModel, BaseView>() {

    fun statisticsByProject(startDt: String, endDt: String) {
        model.statisticsByProject(startDt, endDt).subscribe(object : ResultObserver<List<StatisticsByProjectBean>>(this) {
            override fun _onNext(data: List<StatisticsByProjectBean>) {
                // Copying view into a local lets Kotlin smart-cast it after the is check. A null
                // view, or one that is not a StatisticsByProjectView, silently drops the data.
                val currentView = view
                if (currentView is StatisticsByProjectView) {
                    currentView.statisticsByProject(data)
                }
            }
        })
    }

    fun statisticsByWorkType(map: Map<String, String>) {
        model.statisticsByWorkType(map).subscribe(object : ResultObserver<List<StatisticsByTypeBean>>(this) {
            override fun _onNext(data: List<StatisticsByTypeBean>) {
                val currentView = view
                // This is the same guard as the project query: only a StatisticsByTypeView
                // receives the work type rows.
                if (currentView is StatisticsByTypeView) {
                    currentView.statisticsByType(data)
                }
            }
        })
    }

    fun statisticsByPerson(map: Map<String, String>) {
        model.statisticsByPerson(map).subscribe(object : ResultObserver<List<StatisticsByPersonBean>>(this) {
            override fun _onNext(data: List<StatisticsByPersonBean>) {
                val currentView = view
                // Person rows reach only a StatisticsByPersonView, and any other view ignores
                // them.
                if (currentView is StatisticsByPersonView) {
                    currentView.statisticsByPerson(data)
                }
            }
        })
    }
}
