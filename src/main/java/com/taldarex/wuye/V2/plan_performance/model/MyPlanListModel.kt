/*
 * Provides the "我负责的" screens with their network calls through a single PlanPerformanceService
 * instance. Most methods pass the service's Observable through ObservableUtil.ui before returning
 * it. progressFeedback instead turns its map into a JSON request body and returns the service's
 * Observable without that wrapper.
 */
package com.taldarex.wuye.V2.plan_performance.model

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.RxApi.ObservableUtil
import com.taldarex.wuye.Utils.GsonUtils
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.plan_performance.bean.FeedBackInfoBean
import com.taldarex.wuye.V2.plan_performance.bean.MyPlanCountBean
import com.taldarex.wuye.V2.plan_performance.bean.MyPlanDetailBean
import com.taldarex.wuye.V2.plan_performance.bean.MyPlanListBean
import com.taldarex.wuye.V2.plan_performance.net_service.PlanPerformanceService

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 我负责的列表界面model
 */
class MyPlanListModel : IBaseModel() {
    /**
     * Created once per model with argument 2, and shared by all the calls below.
     */
    private val service = NewNetApi.createService(PlanPerformanceService::class.java, 2)


    /**
     * MyPlanListFragment.requestData builds this map, with keys such as year, planType, orgId,
     * page and size.
     */
    fun getMyTaskList(map: Map<String, String>): Observable<HttpResult<PagingBean<MyPlanListBean>>> {

        return ObservableUtil.ui(service.getMyTaskList(map))
    }

    fun getMyTaskDetail(map: Map<String, String>): Observable<HttpResult<MyPlanDetailBean>> {

        return ObservableUtil.ui(service.getMyTaskDetail(map))
    }

    /**
     * Gson serializes the map, so values can be nested objects or lists. Unlike the other methods
     * here, the result is not passed through ObservableUtil.ui.
     */
    fun progressFeedback(map: Map<String, Any>): Observable<HttpResult<String>> {
        val jsonStr = GsonUtils.getGsson().toJson(map)
        val json = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr)
        return service.progressFeedback(json)
    }

    fun getFeedbackList(map: Map<String, String>): Observable<HttpResult<PagingBean<FeedBackInfoBean>>> {
        return ObservableUtil.ui(service.getFeedbackList(map))
    }

    fun myTaskStatistics2(map: Map<String, String>): Observable<HttpResult<MyPlanCountBean>> {
        return ObservableUtil.ui(service.myTaskStatistics2(map))
    }

    //查询按钮权限
    fun queryMyButtonAuthority(): Observable<HttpResult<List<String>>> {
        return ObservableUtil.ui(service.queryMyButtonAuthority())
    }
}
