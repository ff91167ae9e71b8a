/*
 * Wraps the grab, count, sync and hand-over (rantra) endpoints of MaintainEquipmentService as
 * Observables for MaintainEquipmentPresenter, in the way MaintainTasksModel does: each call goes
 * through ObservableUtil.dataOrErrorOnUi, so callers receive the payload.
 */
package com.taldarex.wuye.MaintainWork.model

import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.MaintainWork.bean.EquipmentListBean
import com.taldarex.wuye.MaintainWork.bean.MaintainNum
import com.taldarex.wuye.MaintainWork.bean.MaintainTaskBean
import com.taldarex.wuye.MaintainWork.bean.PerformanceBean
import com.taldarex.wuye.MaintainWork.bean.TransferReinforceBean
import com.taldarex.wuye.MaintainWork.bean.TransferReinforceInfoBean
import com.taldarex.wuye.MaintainWork.bean.TransferReinforcePersonBean
import com.taldarex.wuye.MaintainWork.view.MaintainEquipmentService
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.RxApi.ObservableUtil
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Each method maps its arguments onto exactly one service call and adds no state, caching or retry
 * of its own.
 */
class MaintainEquipmentModel : IBaseModel() {

    /**
     * A getter, not a stored property: NewNetApi.createService runs again on every request.
     */
    private val service: MaintainEquipmentService
        get() = NewNetApi.createService(MaintainEquipmentService::class.java, 2) as MaintainEquipmentService

    /** 抢单；带设备时一并提交设备 id（taskEquiIds，逗号分隔） */
    fun scrambleBill(map: Map<String, String>, taskEquiId: List<EquipmentListBean>?): Observable<String> {
        // Works on a copy, so adding taskEquiIds never changes the map the caller passed in.
        val params = map.toMutableMap()
        // A null or empty list adds no taskEquiIds key at all, and the request goes out with the
        // caller's keys only.
        if (!taskEquiId.isNullOrEmpty()) {
            // Joins each bean's id with commas and no spaces, so ids 12, 15 and 20 give
            // "12,15,20". Any taskEquiIds value already in the map is overwritten.
            params["taskEquiIds"] = taskEquiId.joinToString(",") { it.id.toString() }
        }
        return ObservableUtil.dataOrErrorOnUi(service.scrambleBill(params))
    }

    /**
     * The map is passed through unchanged.
     */
    fun satveTra(map: Map<String, String>): Observable<String> =
            ObservableUtil.dataOrErrorOnUi(service.satveTra(map))

    fun getPerformance(taskEquiId: String): Observable<PerformanceBean> =
            ObservableUtil.dataOrErrorOnUi(service.getPerformance(taskEquiId))

    /**
     * Sends the string as the raw request body with content type application/json. It is neither
     * parsed nor checked here.
     */
    fun satveRan(json: String): Observable<String> =
            ObservableUtil.dataOrErrorOnUi(service.satveRan(RequestBody.create(MediaType.parse("application/json"), json)))

    /**
     * Both filters are sent on every call, even when empty.
     */
    fun getRanTraList(transferType: String, type: String): Observable<List<TransferReinforceBean>> =
            ObservableUtil.dataOrErrorOnUi(service.getRanTraList(mapOf("transferType" to transferType, "type" to type)))

    /**
     * The record is named by the id key, which carries ranTraId, and is sent together with its new
     * state and transferType.
     */
    fun dealRanTra(ranTraId: String, state: String, transferType: String): Observable<String> =
            ObservableUtil.dataOrErrorOnUi(service.dealRanTra(mapOf("id" to ranTraId, "state" to state, "transferType" to transferType)))

    /**
     * Both keys are sent as given.
     */
    fun listByModelId(billType: String, modelId: String): Observable<List<TransferReinforceInfoBean>> =
            ObservableUtil.dataOrErrorOnUi(service.listByModelId(mapOf("billType" to billType, "modelId" to modelId)))

    /**
     * Takes no arguments; the counts come back as one MaintainNum.
     */
    fun queryEquipCountByStatus(): Observable<MaintainNum> =
            ObservableUtil.dataOrErrorOnUi(service.queryEquipCountByStatus())

    fun synchroniseData(): Observable<List<MaintainTaskBean>> =
            ObservableUtil.dataOrErrorOnUi(service.synchroniseData())

    fun personListByRantralId(rantraId: String): Observable<List<TransferReinforcePersonBean>> =
            ObservableUtil.dataOrErrorOnUi(service.personListByRantralId(rantraId))

    fun querySuspendButtonLimits(): Observable<String> =
            ObservableUtil.dataOrErrorOnUi(service.querySuspendButtonLimits())

    /**
     * ids goes through as a single string, without splitting or checks.
     */
    fun compareEquipStatus(ids: String): Observable<List<EquipmentListBean>> =
            ObservableUtil.dataOrErrorOnUi(service.compareEquipStatus(ids))
}
