/*
 * Provides the evaluation screens with their network calls, each a thin wrapper around one
 * PlanPerformanceService endpoint. Every method passes the service's Observable through
 * ObservableUtil.ui before returning it, so callers subscribe to the wrapped result. Query and
 * form calls pass a Map or id straight to the service. The scoring calls (tempSave, calculateScore
 * and submitScore) turn a Gson JsonObject into a UTF-8 JSON request body first.
 */
package com.taldarex.wuye.V2.plan_performance.model

import com.google.gson.JsonObject
import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.RxApi.ObservableUtil
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.plan_performance.bean.EvaluationDetailBean
import com.taldarex.wuye.V2.plan_performance.bean.EvaluationListBean
import com.taldarex.wuye.V2.plan_performance.bean.FindMyDetailBean
import com.taldarex.wuye.V2.plan_performance.bean.MyEvaluationListBean
import com.taldarex.wuye.V2.plan_performance.bean.MyEvaluationSummaryListBean
import com.taldarex.wuye.V2.plan_performance.net_service.PlanPerformanceService

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class EvaluationListModel : IBaseModel() {
    /**
     * One service instance, built once per model by NewNetApi.createService with argument 2, is
     * shared by every call below.
     */
    private val service = NewNetApi.createService(PlanPerformanceService::class.java, 2)

    /**
     * The map holds the query parameters, and the response is one PagingBean page of
     * EvaluationListBean.
     */
    fun getEvaluationList(map: Map<String, String>): Observable<HttpResult<PagingBean<EvaluationListBean>>> {
        return ObservableUtil.ui(service.getEvaluationList(map))
    }

    /**
     * Works like getEvaluationList, but the page holds MyEvaluationListBean items.
     */
    fun getMyEvaluationList(map: Map<String, String>): Observable<HttpResult<PagingBean<MyEvaluationListBean>>> {
        return ObservableUtil.ui(service.getMyEvaluationList(map))
    }

    //查看我的评估信息
    fun findMyDetail(id: String): Observable<HttpResult<FindMyDetailBean>> {
        return ObservableUtil.ui(service.findMyDetail(id))
    }

    //获取我的评估汇总列表
    fun getMyEvaluationSummaryList(map: Map<String, String>): Observable<HttpResult<PagingBean<MyEvaluationSummaryListBean>>> {
        return ObservableUtil.ui(service.getMyEvaluationSummaryList(map))
    }

    //重新评定
    fun updateEvaluationResult(summaryId: String): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.updateEvaluationResult(summaryId))
    }

    //添加评估
    fun addEvaluation(map: Map<String, String>): Observable<HttpResult<String>> {
        return ObservableUtil.ui(service.addEvaluation(map))
    }

    //加载评分数据
    fun getEvaluationDetail(id: String): Observable<HttpResult<EvaluationDetailBean>> {
        return ObservableUtil.ui(service.getEvaluationDetail(id))
    }

    //暂存
    fun tempSave(jsonObject: JsonObject): Observable<HttpResult<String>> {
        // The JsonObject is sent as its toString() text with a JSON content type, so the caller
        // must build the full payload beforehand.
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
        return ObservableUtil.ui(service.tempSave(body))
    }

    //计算得分
    fun calculateScore(jsonObject: JsonObject): Observable<HttpResult<String>> {
        // Builds the same JSON body as tempSave, but posts it to the score calculation endpoint.
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
        return ObservableUtil.ui(service.calculateScore(body))
    }

    //提交评分
    fun submitScore(jsonObject: JsonObject): Observable<HttpResult<String>> {
        // Builds the same JSON body as tempSave and calculateScore, but posts it to the submit
        // endpoint.
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
        return ObservableUtil.ui(service.submitScore(body))
    }

    //重新评分
    fun afresh(summaryId: String): Observable<HttpResult<String>> {
        // Takes only the summary id and sends no body.
        return ObservableUtil.ui(service.afresh(summaryId))
    }

    //查询评估分数体系
    fun queryPointSystem(): Observable<HttpResult<String>> {
        // Takes no parameters, and the result comes back as a plain String inside HttpResult.
        return ObservableUtil.ui(service.queryPointSystem())
    }

}
