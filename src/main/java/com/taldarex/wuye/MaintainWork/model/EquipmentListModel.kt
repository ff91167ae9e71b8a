/*
 * Wraps the equipment endpoints of MaintainEquipmentService as Observables for
 * EquipmentListPresenter, in the way MaintainTasksModel does for the task endpoints: each call goes
 * through ObservableUtil.dataOrErrorOnUi, so callers receive the payload.
 */
package com.taldarex.wuye.MaintainWork.model

import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.MaintainWork.bean.EquipStandard
import com.taldarex.wuye.MaintainWork.bean.EquipmentListBean
import com.taldarex.wuye.MaintainWork.bean.MaintainTaskBean
import com.taldarex.wuye.MaintainWork.view.MaintainEquipmentService
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.RxApi.ObservableUtil
import com.taldarex.wuye.V2.learn.bean.PagingBean

import io.reactivex.Observable

/**
 * Holds no state apart from the service getter, so its calls are independent of one another and
 * may be made in any order.
 */
class EquipmentListModel : IBaseModel() {

    /**
     * This is a getter, not a stored property: every access calls NewNetApi.createService again,
     * and the model keeps no service instance of its own.
     */
    private val service: MaintainEquipmentService
        get() = NewNetApi.createService(MaintainEquipmentService::class.java, 2) as MaintainEquipmentService

    /** 工单下的设备列表 */
    fun getEquipmentListByTaskId(source: String, taskBillId: String): Observable<List<EquipmentListBean>> {
        // Both keys are sent even when a value is empty, because mapOf keeps every pair it is
        // given.
        val map = mapOf("source" to source, "taskBillId" to taskBillId)
        return ObservableUtil.dataOrErrorOnUi(service.getEquiListByTaskId(map))
    }

    /** 暂接转单涉及的设备 */
    fun getEquiListByRantralId(rantraId: String): Observable<List<EquipmentListBean>> =
            ObservableUtil.dataOrErrorOnUi(service.getEquiListByRantralId(rantraId))

    /** 未开始的设备 */
    fun getNoStartEquiList(page: Int, size: Int, name: String): Observable<PagingBean<EquipmentListBean>> {
        // Page and size are sent as decimal strings, so page 3 with size 20 becomes "3" and "20".
        val map = mutableMapOf<String, String>().apply {
            put("page", page.toString())
            put("size", size.toString())
            // A blank name is left out entirely, so the server gets no name filter at all rather
            // than an empty one. "  " is dropped, while " pump " is sent as it is, untrimmed.
            if (name.isNotBlank()) {
                put("name", name)
            }
        }
        return ObservableUtil.dataOrErrorOnUi(service.getNoStartEquiList(map))
    }

    /** 开始工单 */
    fun startBill(taskEquiId: String): Observable<List<MaintainTaskBean>> =
            ObservableUtil.dataOrErrorOnUi(service.startBill(taskEquiId))

    /** 设备保养标准 */
    fun getStandardContent(standardId: String): Observable<EquipStandard> =
            ObservableUtil.dataOrErrorOnUi(service.getStandardContent(standardId))
}
