/*
 * Declares two form-posted quality statistics reports, one grouped by organisation and one by
 * subject, both returning lists of QualityStatisticsBean.
 */
package com.taldarex.wuye.hswg.order_statistics.net

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.V3.qualitystatistics.bean.QualityStatisticsBean
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface QualityStatisticsService {

    /**
     * FieldMap works only with FormUrlEncoded, and each map entry is posted as a form field in the
     * request body.
     */
    @FormUrlEncoded
    @POST("quality/quality/report/homeStatistics/byOrg")
    fun getStatisticsData(@FieldMap mutableMap: MutableMap<String, Any>)
            : Observable<HttpResult<List<QualityStatisticsBean>>>

    @FormUrlEncoded
    @POST("quality/quality/report/homeStatistics/bySubject")
    fun getStatisticsDataBySubject(@FieldMap mutableMap: MutableMap<String, Any>)
            : Observable<HttpResult<List<QualityStatisticsBean>>>
}
