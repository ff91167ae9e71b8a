/*
 * Connects equipment and maintenance screens to two data sources: EquipmentListModel for network
 * calls and EpMaDbHelper.instance for the local store. Network results arrive through
 * ResultObserver subscriptions, and database reads return synchronously on the calling thread.
 * Either way, the data is passed to a callback only when the current view implements the matching
 * interface (EquipmentListView, StartBillView or EquipStandardView); otherwise it is silently
 * dropped. startBill is the one path that writes to the database, and it does so before it
 * notifies the view.
 */
package com.taldarex.wuye.MaintainWork.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.MaintainWork.adapter.EquipmentListAdapter
import com.taldarex.wuye.MaintainWork.bean.EpMaDbHelper
import com.taldarex.wuye.MaintainWork.bean.EquipStandard
import com.taldarex.wuye.MaintainWork.bean.EquipmentListBean
import com.taldarex.wuye.MaintainWork.bean.MaintainTaskBean
import com.taldarex.wuye.MaintainWork.model.EquipmentListModel
import com.taldarex.wuye.MaintainWork.view.EquipStandardView
import com.taldarex.wuye.MaintainWork.view.EquipmentListView
import com.taldarex.wuye.MaintainWork.view.StartBillView
import com.taldarex.wuye.V2.learn.bean.PagingBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.coroutines.EmptyCoroutineContext

class EquipmentListPresenter : BasePresenter<EquipmentListModel, BaseView>() {

    /** 获取设备列表 */
    fun getEquipmentListByTaskId(source: String, taskBillId: String) {
        // The task and patrol lists use the same view callback as the local status queries, so the
        // screen handles network and database lists the same way.
        model.getEquipmentListByTaskId(source, taskBillId)
            .subscribe(object : ResultObserver<List<EquipmentListBean>>(this) {
                override fun _onNext(data: List<EquipmentListBean>) {
                    (view as? EquipmentListView)?.getEquipmentListById(data)
                }
            })
    }

    /** 获取巡检界面设备列表 */
    fun getEquiListByRantralId(rantraId: String) {
        model.getEquiListByRantralId(rantraId)
            .subscribe(object : ResultObserver<List<EquipmentListBean>>(this) {
                override fun _onNext(data: List<EquipmentListBean>) {
                    (view as? EquipmentListView)?.getEquipmentListById(data)
                }
            })
    }

    /** 按名称过滤缓存的设备列表 */
    fun getEquipmentListByName(name: String, cacheEquipmentList: List<EquipmentListBean>?, equipmentListAdapter: EquipmentListAdapter) {
        // The filter runs in memory with a case-sensitive substring match. An empty name keeps
        // every item, and a null cache passes null to setNewData.
        val data = cacheEquipmentList?.filter { it.equiName.contains(name) }
        equipmentListAdapter.setNewData(data)
    }

    /** 查询未开始设备列表 */
    fun getNoStartEquiList(page: Int, size: Int, name: String = "") {
        // name defaults to an empty string, which the model can leave out of the query, as
        // MaintainTasksModel does for blank names.
        model.getNoStartEquiList(page, size, name)
            .subscribe(object : ResultObserver<PagingBean<EquipmentListBean>>(this) {
                override fun _onNext(t: PagingBean<EquipmentListBean>) {
                    (view as? EquipmentListView)?.getEquipmentListNetWork(t)
                }
            })
    }

    /** 根据维修单设备id开始维修单 */
    fun startBill(taskEquiId: String) {
        model.startBill(taskEquiId)
            .subscribe(object : ResultObserver<List<MaintainTaskBean>>(this) {
                override fun _onNext(t: List<MaintainTaskBean>) {
                    // The coroutine runs on the main dispatcher, so doCompareData runs before
                    // startBill. The view therefore sees the local data already merged with the
                    // returned tasks.
                    CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.Main){
                        EpMaDbHelper.instance.doCompareData(t)
                        //回到主线程更新状态
                        (view as? StartBillView)?.startBill(t)
                    }
                }
            })
    }

    /** 查询某状态设备列表 */
    fun getEquipmentListByStatus(billStatus: String) {
        // This reads the database directly on the caller's thread and updates the view without any
        // subscription.
        val data = EpMaDbHelper.instance.equipListByStatus(billStatus)
        (view as? EquipmentListView)?.getEquipmentListById(data)
    }

    /** 查询某状态设备列表 根据beanId */
    fun getEquipmentListByStatusAndBeanId(status: String, beanId: String) {
        val data = EpMaDbHelper.instance.getEquipmentListByStatusAndBeanId(status, beanId)
        (view as? EquipmentListView)?.getEquipmentListById(data)
    }

    /** 获取 （联网） 设备操作标准和设备表数据 */
    fun getStandardContent(standardId: String) {
        // The standard is fetched from the network and sent to the same callback that
        // queryEquipTask uses.
        model.getStandardContent(standardId)
            .subscribe(object : ResultObserver<EquipStandard>(this) {
                override fun _onNext(data: EquipStandard) {
                    (view as? EquipStandardView)?.getEquipStandard(data)

                }
            })
    }

    /** 查询表单 */
    fun queryEquipTask(beanId: String, standardId: String) {
        // An EquipStandard is assembled from two local queries, file documents by standardId and
        // task options by beanId. The view then gets the same type that getStandardContent
        // delivers.
        val data= EquipStandard(EpMaDbHelper.instance.queryEquiFileDocs(standardId),
            standardId,
            EpMaDbHelper.instance.queryEquipTaskAndOptions(beanId))
        (view as? EquipStandardView)?.getEquipStandard(data)
    }
}
