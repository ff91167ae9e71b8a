/*
 * Wraps HomeService so callers get home-screen data as RxJava Observables without building
 * Retrofit requests themselves. The two methods that take a JSON string first turn it into an
 * application/json request body. getCommonlyUsedModules passes its client value through, and every
 * other method forwards to the service method of the same name with no arguments. Nothing is
 * subscribed or scheduled here, so threading and error handling belong to whoever subscribes.
 */
package com.taldarex.wuye.V2.main.model

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.V2.login.bean.ModulesBean
import com.taldarex.wuye.V2.main.bean.NodeQuantityBean
import com.taldarex.wuye.V2.main.rxservice.HomeService

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class HomeModel : IBaseModel() {
    /**
     * One service instance is created when the model is constructed and is shared by every call
     * made on that model.
     */
    private val service: HomeService = NewNetApi.createService(HomeService::class.java, 2)
    fun nodeQuantity(json: String): Observable<HttpResult<NodeQuantityBean>> {
        // The JSON string is sent as given, without validation; because the media type names no
        // charset, OkHttp encodes it as UTF-8.
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        return service.nodeQuantity(body)
    }

    fun getCommonlyUsedModules(client: String): Observable<HttpResult<List<ModulesBean>>> {
        return service.getCommonlyUsedModules(client);
    }

    fun saveCommonlyUsedModules(json: String): Observable<HttpResult<String>> {
        val body = RequestBody.create(MediaType.parse("application/json"), json)
        return service.saveCommonlyUsedModules(body);
    }
    // 客户工单池总量
    fun customerWorkOrderPool(): Observable<HttpResult<String>> {
        return service.customerWorkOrderPool();
    }

    // 客户工单 待办
    fun customerWorkOrder(): Observable<HttpResult<String>> {
        return service.customerWorkOrder();
    }

    // 我的待办总量
    fun getMyHandleBillQuantity(): Observable<HttpResult<String>> {
        return service.getMyHandleBillQuantity();
    }

    // 我的抄送总量
    fun getMyCopyToBillQuantity(): Observable<HttpResult<String>> {
        return service.getMyCopyToBillQuantity();
    }


    // 巡检工单池总量
    fun inspectionWorkOrderPool(): Observable<HttpResult<String>> {
        return service.inspectionWorkOrderPool();
    }

    // 维保工单池总量
    fun maintenanceWorkOrderPool(): Observable<HttpResult<String>> {
        return service.maintenanceWorkOrderPool();
    }

    // 巡检任务 待建+进行中
    fun inspectionTask(): Observable<HttpResult<String>> {
        return service.inspectionTask();
    }

    // 设备维护 待建+进行中
    fun equipmentMaintenance(): Observable<HttpResult<String>> {
        return service.equipmentMaintenance();
    }

    // 质检单数量
    fun qualityInspection(): Observable<HttpResult<String>> {
        return service.qualityInspection();
    }


    // 工单流程审批 totalCount
    fun processApproval(): Observable<HttpResult<String>> {
        return service.processApproval();
    }




}
