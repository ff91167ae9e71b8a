/*
 * Chooses the by-organisation or by-subject report, sends it an empty query map, and passes the
 * rows to the view.
 */
package com.taldarex.wuye.V3.qualitystatistics.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V3.qualitystatistics.bean.QualityStatisticsBean
import com.taldarex.wuye.V3.qualitystatistics.model.QualityStatisticsModel
import com.taldarex.wuye.V3.qualitystatistics.view.QualityStatisticsView

/**
 * Loads the statistics by organisation or by subject and hands the rows to the view.
 */
class QualityStatisticsPresenter : BasePresenter<QualityStatisticsModel, QualityStatisticsView>() {

    fun getStatistics(byOrg: Boolean) {
        // No filter parameters are added, so both reports are requested unfiltered.
        val map = mutableMapOf<String, Any>()
        val request = if (byOrg) model.getStatisticsData(map) else model.getStatisticsDataBySubject(map)
        request.subscribe(object : ResultObserver<List<QualityStatisticsBean>>(this) {
            override fun _onNext(result: List<QualityStatisticsBean>?) {
                // A null result becomes an empty list, which clears the shown rows.
                view?.showStatistics(result ?: listOf())
            }
        })
    }
}
