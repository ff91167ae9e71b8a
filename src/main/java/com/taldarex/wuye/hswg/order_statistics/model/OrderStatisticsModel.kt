/*
 * Serves as the data layer for the order statistics screens. It owns one OrderStatisticsService
 * built through NewNetApi and exposes its three queries, passing each Observable through
 * ObservableUtil.ui before the presenter subscribes. No request is made until the returned
 * Observable is subscribed.
 */
package com.taldarex.wuye.hswg.order_statistics.model

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.RxApi.ObservableUtil
import com.taldarex.wuye.hswg.order_statistics.bean.StatisticsByPersonBean
import com.taldarex.wuye.hswg.order_statistics.bean.StatisticsByProjectBean
import com.taldarex.wuye.hswg.order_statistics.bean.StatisticsByTypeBean
import com.taldarex.wuye.hswg.order_statistics.net.OrderStatisticsService
import io.reactivex.Observable

class OrderStatisticsModel : IBaseModel() {

    /**
     * Built once per model instance, so all three queries share this one service proxy.
     */
    private val service: OrderStatisticsService = NewNetApi.createService(OrderStatisticsService::class.java, 2)

    fun statisticsByProject(startDt: String, endDt: String): Observable<HttpResult<List<StatisticsByProjectBean>>>
            = ObservableUtil.ui(service.statisticsByProject(startDt, endDt))

    /**
     * The map is forwarded unchanged, and its entries become the request's query parameters.
     */
    fun statisticsByWorkType(map: Map<String, String>): Observable<HttpResult<List<StatisticsByTypeBean>>>
            = ObservableUtil.ui(service.statisticsByWorkType(map))

    fun statisticsByPerson(map: Map<String, String>): Observable<HttpResult<List<StatisticsByPersonBean>>>
            = ObservableUtil.ui(service.statisticsByPerson(map))
}
