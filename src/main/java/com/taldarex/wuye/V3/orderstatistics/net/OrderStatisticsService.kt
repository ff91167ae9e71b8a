/*
 * Retrofit declarations for work-order statistics, which take JSON request bodies, and for
 * inspection statistics, which take query maps. Each returns an RxJava observable of the
 * HttpResult wrapper. Paths are relative to the base URL of the Retrofit instance that creates the
 * service.
 */
package com.taldarex.wuye.V3.orderstatistics.net

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspection
import com.taldarex.wuye.V2.works.work_order.bean.OrderStatisticsBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderPoolBean
import com.taldarex.wuye.V3.orderstatistics.bean.InspectionTypeByUser
import com.taldarex.wuye.V3.orderstatistics.bean.StatisticsInspectionBean
import com.taldarex.wuye.V3.orderstatistics.bean.StatisticsSatisfactionBean
import com.taldarex.wuye.V3.orderstatistics.bean.TimelyRateBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** Work-order (JSON bodies) and inspection (query maps) statistics on the SaaS gateway. */
interface OrderStatisticsService {

    /**
     * Work-order counts per status, used for the completion pie.
     */
    @POST("workbill/bill/app/statistics/statusCount")
    fun statusCountStatistics(@Body body: RequestBody): Observable<HttpResult<OrderStatisticsBean>>

    /**
     * One page of work orders having a given status.
     */
    @POST("workbill/bill/app/statistics/statusList")
    fun statusListStatistics(@Body body: RequestBody): Observable<HttpResult<PagingBean<WorkOrderPoolBean>>>

    /**
     * Work-order counts per rating from 1 to 5.
     */
    @POST("workbill/bill/app/statistics/satisfaction")
    fun statisticsSatisfaction(@Body body: RequestBody): Observable<HttpResult<StatisticsSatisfactionBean>>

    /**
     * Counts of orders received in time and received late.
     */
    @POST("workbill/bill/app/statistics/receiveTimelyRate")
    fun receiveTimelyRate(@Body body: RequestBody): Observable<HttpResult<TimelyRateBean>>

    /**
     * Counts of orders completed in time and completed late.
     */
    @POST("workbill/bill/app/statistics/completeTimelyRate")
    fun completeTimelyRate(@Body body: RequestBody): Observable<HttpResult<TimelyRateBean>>

    /**
     * One page of orders with a given rating.
     */
    @POST("workbill/bill/app/statistics/satisfactionList")
    fun satisfactionList(@Body body: RequestBody): Observable<HttpResult<PagingBean<WorkOrderPoolBean>>>

    /**
     * One page of orders received in time, or late, per the timely flag.
     */
    @POST("workbill/bill/app/statistics/receiveTimelyList")
    fun receiveTimelyList(@Body body: RequestBody): Observable<HttpResult<PagingBean<WorkOrderPoolBean>>>

    /**
     * One page of orders completed in time, or late, per the timely flag.
     */
    @POST("workbill/bill/app/statistics/completeTimelyList")
    fun completeTimelyList(@Body body: RequestBody): Observable<HttpResult<PagingBean<WorkOrderPoolBean>>>

    /**
     * Inspection task-bill counts per state.
     */
    @GET("inspection/inspection/statistics/taskBillStatic")
    fun getTaskBillStatic(@QueryMap map: MutableMap<String, String>): Observable<HttpResult<StatisticsInspectionBean>>

    /**
     * Counts of finished inspection bills per result.
     */
    @GET("inspection/inspection/statistics/finishTaskBillStatic")
    fun getFinishTaskBillStatic(@QueryMap map: MutableMap<String, String>): Observable<HttpResult<StatisticsInspectionBean>>

    /**
     * One page of inspection task bills.
     */
    @GET("inspection/inspection/statistics/taskBillList")
    fun getUnFinishTaskBillList(@QueryMap map: MutableMap<String, String>): Observable<HttpResult<PagingBean<NormalInspection>>>

    /**
     * Inspection categories with their child types; takes no parameters.
     */
    @GET("inspection/inspection/type/listByUser")
    fun inspectionTypeListByUser(): Observable<HttpResult<List<InspectionTypeByUser>>>
}
