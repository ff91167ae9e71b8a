/*
 * Declares the Retrofit GET endpoints for order statistics. Each returns an HttpResult-wrapped
 * list of rows grouped by project, by work type or by person.
 */
package com.taldarex.wuye.hswg.order_statistics.net

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.hswg.order_statistics.bean.StatisticsByPersonBean
import com.taldarex.wuye.hswg.order_statistics.bean.StatisticsByProjectBean
import com.taldarex.wuye.hswg.order_statistics.bean.StatisticsByTypeBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OrderStatisticsService {

    @GET("workbill/bill/app/billStatistics/byProject")
    fun statisticsByProject(@Query("startDt") startDt: String, @Query("endDt") endDt: String)
            : Observable<HttpResult<List<StatisticsByProjectBean>>>

    @GET("workbill/bill/app/billStatistics/byWorkType")
    fun statisticsByWorkType(@QueryMap map: Map<String, String>)
            : Observable<HttpResult<List<StatisticsByTypeBean>>>

    @GET("workbill/bill/app/billStatistics/byPerson")
    fun statisticsByPerson(@QueryMap map: Map<String, String>)
            : Observable<HttpResult<List<StatisticsByPersonBean>>>
}
