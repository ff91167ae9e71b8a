/*
 * Wraps the maintenance-task endpoints of MaintainEquipmentService as Observables for the
 * presenters. Each method builds its request, calls the service and, except for uploads, passes
 * the call through ObservableUtil.dataOrErrorOnUi, so callers receive the payload type instead of
 * an HttpResult. updateMaintainTaskData is the one method that returns the raw HttpResult. No
 * state is kept between calls, because the service getter builds a new service object on every
 * access.
 */
package com.taldarex.wuye.MaintainWork.model

import com.google.gson.JsonArray
import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.MaintainWork.bean.MaintainNum
import com.taldarex.wuye.MaintainWork.bean.MaintainTaskBean
import com.taldarex.wuye.MaintainWork.view.MaintainEquipmentService
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.RxApi.ObservableUtil
import com.taldarex.wuye.V2.learn.bean.PagingBean

import io.reactivex.Observable

class MaintainTasksModel : IBaseModel() {

    /** 每次调用都创建服务，2 为 SAS 类型接口 */
    private val service: MaintainEquipmentService
        get() = NewNetApi.createService(MaintainEquipmentService::class.java, 2) as MaintainEquipmentService

    /** 立即同步维修计划数据 */
    fun synchroniseData(): Observable<List<MaintainTaskBean>> =
            ObservableUtil.dataOrErrorOnUi(service.synchroniseData())

    /** 查询等待维修设备列表 */
    fun getWaitList(page: Int, size: Int, name: String): Observable<PagingBean<MaintainTaskBean>> {
        // Paging values are sent as strings, and the name filter is added only when it has
        // non-whitespace text. For example, page 1, size 20 and name "  " send just page=1 and
        // size=20.
        val map = mutableMapOf<String, String>().apply {
            put("page", page.toString())
            put("size", size.toString())
            if (name.isNotBlank()) {
                put("name", name)
            }
        }
        // The result goes through dataOrErrorOnUi, so subscribers receive the PagingBean rather
        // than the HttpResult wrapper.
        return ObservableUtil.dataOrErrorOnUi(service.getWaitList(map))
    }

    /** 查询未开始设备列表 */
    fun getNoStartList(page: Int, size: Int, name: String): Observable<PagingBean<MaintainTaskBean>> {
        // The query map is built the same way as in getWaitList; only the endpoint differs.
        val map = mutableMapOf<String, String>().apply {
            put("page", page.toString())
            put("size", size.toString())
            if (name.isNotBlank()) {
                put("name", name)
            }
        }
        return ObservableUtil.dataOrErrorOnUi(service.getNoStartList(map))
    }

    /** 根据代办或未开始状态 查询设备个数 */
    fun queryEquipCountByStatus(): Observable<MaintainNum> =
            ObservableUtil.dataOrErrorOnUi(service.queryEquipCountByStatus())

    /** 更新维修计划数据至服务器 */
    fun updateMaintainTaskData(dataBody: JsonArray): Observable<HttpResult<String>> =
            service.updateMaintainTaskData(dataBody)

}
