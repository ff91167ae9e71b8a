/*
 * Wraps the two quality-report calls of QualityStatisticsService. Each query map is passed through
 * unchanged, and each request goes through ObservableUtil.ui before the presenter subscribes to
 * it.
 */
package com.taldarex.wuye.V3.qualitystatistics.model

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.RxApi.ObservableUtil
import com.taldarex.wuye.V3.qualitystatistics.bean.QualityStatisticsBean
import com.taldarex.wuye.hswg.order_statistics.net.QualityStatisticsService
import io.reactivex.Observable

/**
 * The two quality reports of QualityStatisticsService on the SaaS gateway.
 */
class QualityStatisticsModel : IBaseModel() {

    /**
     * The service is created once per model and shared by both calls.
     */
    private val service: QualityStatisticsService = NewNetApi.createService(QualityStatisticsService::class.java, 2)

    fun getStatisticsData(map: MutableMap<String, Any>): Observable<HttpResult<List<QualityStatisticsBean>>> {
        // The presenter subscribes to this observable exactly as returned, with no scheduling of
        // its own.
        return ObservableUtil.ui(service.getStatisticsData(map))
    }

    fun getStatisticsDataBySubject(map: MutableMap<String, Any>): Observable<HttpResult<List<QualityStatisticsBean>>> {
        return ObservableUtil.ui(service.getStatisticsDataBySubject(map))
    }
}
