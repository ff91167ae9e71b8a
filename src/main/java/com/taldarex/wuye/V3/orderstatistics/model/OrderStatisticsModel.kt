/*
 * Wraps the order and inspection statistics endpoints of OrderStatisticsService for presenters.
 * Each method turns its input into a request and returns the service's Observable. The JSON
 * methods send the caller's string as an application/json body. The inspection methods pass a
 * string map straight through. Only statusListStatistics adds ObservableUtil.ui before returning;
 * the others return the service's Observable without further operators.
 */
package com.taldarex.wuye.V3.orderstatistics.model

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.RxApi.ObservableUtil
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspection
import com.taldarex.wuye.V2.works.work_order.bean.OrderStatisticsBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderPoolBean
import com.taldarex.wuye.V3.orderstatistics.bean.InspectionTypeByUser
import com.taldarex.wuye.V3.orderstatistics.bean.StatisticsInspectionBean
import com.taldarex.wuye.V3.orderstatistics.bean.StatisticsSatisfactionBean
import com.taldarex.wuye.V3.orderstatistics.bean.TimelyRateBean
import com.taldarex.wuye.V3.orderstatistics.net.OrderStatisticsService

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class OrderStatisticsModel : IBaseModel() {
    /**
     * The service is built once, when the model is constructed, and every method below shares it.
     */
    private val service =
        NewNetApi.createService(OrderStatisticsService::class.java, 2)

    /**
     * The json string is not checked or parsed here, so a malformed body reaches the server
     * exactly as sent.
     */
    fun statusCountStatistics(json: String): Observable<HttpResult<OrderStatisticsBean>> {
        // The media type names no charset, so OkHttp encodes the string as UTF-8.
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        return service.statusCountStatistics(body)
    }

    fun statusListStatistics(json: String): Observable<HttpResult<PagingBean<WorkOrderPoolBean>>> {
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        // This is the only method here whose result passes through ObservableUtil.ui, so its
        // subscribers get whatever that wrapper adds and the sibling methods do not.
        return ObservableUtil.ui(service.statusListStatistics(body))
    }

    fun statisticsSatisfaction(json: String): Observable<HttpResult<StatisticsSatisfactionBean>> {
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        return service.statisticsSatisfaction(body)
    }

    /**
     * The receive and complete timely-rate calls share TimelyRateBean as the result type and
     * differ only in the service endpoint they call.
     */
    fun receiveTimelyRate(json: String): Observable<HttpResult<TimelyRateBean>> {
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        return service.receiveTimelyRate(body)
    }

    fun completeTimelyRate(json: String): Observable<HttpResult<TimelyRateBean>> {
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        return service.completeTimelyRate(body)
    }

    /**
     * The satisfaction, receive-timely and complete-timely lists all return paged
     * WorkOrderPoolBean results, built from a JSON body in the same way.
     */
    fun satisfactionList(json: String): Observable<HttpResult<PagingBean<WorkOrderPoolBean>>> {
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        return service.satisfactionList(body)
    }

    fun receiveTimelyList(json: String): Observable<HttpResult<PagingBean<WorkOrderPoolBean>>> {
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        return service.receiveTimelyList(body)
    }

    fun completeTimelyList(json: String): Observable<HttpResult<PagingBean<WorkOrderPoolBean>>> {
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        return service.completeTimelyList(body)
    }

    /**
     * The map is passed to the service unchanged, so its entries alone decide what the request
     * carries.
     */
    fun getTaskBillStatic(mutableMap: MutableMap<String, String>): Observable<HttpResult<StatisticsInspectionBean>> {
        return service.getTaskBillStatic(mutableMap)
    }

    fun getFinishTaskBillStatic(mutableMap: MutableMap<String, String>): Observable<HttpResult<StatisticsInspectionBean>> {
        return service.getFinishTaskBillStatic(mutableMap)
    }

    fun getUnFinishTaskBillList(mutableMap: MutableMap<String, String>): Observable<HttpResult<PagingBean<NormalInspection>>> {
        return service.getUnFinishTaskBillList(mutableMap)
    }

    /**
     * It takes no input, and the returned list is whatever the service yields.
     */
    fun inspectionTypeListByUser(): Observable<HttpResult<List<InspectionTypeByUser>>> {
        return service.inspectionTypeListByUser()
    }
}
