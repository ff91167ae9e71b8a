/*
 * Drives the task bill screens: the detail of a bill, grabbing or dispatching it, starting it (the
 * started bill and its points are stored locally), downloading the bills in progress, uploading the
 * inspected points, answering a transfer and checking the lock of a bill transferred away, and the
 * colleagues a bill can go to. Like TransferInspectionPresenter it is typed to
 * BaseView and reports only to a view that implements the matching interface.
 */
package com.taldarex.wuye.V2.normalInspection.presenter

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.normalInspection.bean.AbnormalEvent
import com.taldarex.wuye.V2.normalInspection.bean.ContactPerson
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionBean
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionDetail
import com.taldarex.wuye.V2.normalInspection.bean.SyncLockIds
import com.taldarex.wuye.V2.normalInspection.helper.NormalInspectionDbHelper
import com.taldarex.wuye.V2.normalInspection.model.NormalInspectionModel
import com.taldarex.wuye.V2.normalInspection.view.ContactListView
import com.taldarex.wuye.V2.normalInspection.view.DispatchReceivingInspectionView
import com.taldarex.wuye.V2.normalInspection.view.NormalInspectionDetailView
import com.taldarex.wuye.V2.normalInspection.view.NormalInspectionListView
import com.taldarex.wuye.V2.normalInspection.view.NormalInspectionView
import com.taldarex.wuye.V2.normalInspection.view.StartInspectionView
import com.taldarex.wuye.V2.normalInspection.view.TransferInspectionView
import com.taldarex.wuye.V2.normalInspection.view.UploadInspectionView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NormalInspectionPresenter : BasePresenter<NormalInspectionModel, BaseView>() {

    /** The pool (待接单), page [page] of 10, for the task list. */
    fun requestWaitList(page: Int, sort: String, projectId: String?) {
        model.requestWaitForTransferData(page, 10, sort, null, projectId)
            .subscribe(object : ResultObserver<NormalInspectionBean>(this) {
                override fun _onNext(data: NormalInspectionBean) {
                    (view as? NormalInspectionListView)?.getNormalInspectionList(data)
                }
            })
    }

    /** My bills not started yet, page [page] of 10, for the task list. */
    fun requestNotStartList(page: Int, sort: String, projectId: String?) {
        model.requestNotStartedData(page, 10, 1, false, false, sort, projectId)
            .subscribe(object : ResultObserver<NormalInspectionBean>(this) {
                override fun _onNext(data: NormalInspectionBean) {
                    (view as? NormalInspectionListView)?.getNormalInspectionList(data)
                }
            })
    }

    /** The abnormal event kinds a point can be marked with (to getNormalObject). */
    fun requestAbnormalEvents() {
        model.requestAbnormalEvents()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<AbnormalEvent>>(this) {
                override fun _onNext(data: List<AbnormalEvent>?) {
                    (view as? NormalInspectionView)?.getNormalObject(data ?: emptyList<AbnormalEvent>())
                }
            })
    }

    fun requestInspectionDetail(taskBillId: String) {
        model.requestInspectionDetail(taskBillId)
            .subscribe(object : ResultObserver<NormalInspectionDetail>(this) {
                override fun _onNext(data: NormalInspectionDetail) {
                    (view as? NormalInspectionDetailView)?.getNormalInspectionDetail(data)
                }
            })
    }

    /**
     * Grabs the bill for the current user, or dispatches it when staffId is given. requestId is
     * handed back unchanged (the row the bill came from).
     */
    fun scrambleBill(taskBillId: String, staffId: String?, staffName: String?, requestId: Int) {
        val message = if (staffId.isNullOrEmpty()) "接单成功" else "派单成功"
        model.scrambleBill(taskBillId, staffId, staffName)
            .subscribe(object : ResultObserver<String>(this) {
                override fun _onNext(data: String?) {
                    (view as? DispatchReceivingInspectionView)?.dispatchOrReceivingResult(message, requestId)
                }
            })
    }

    /**
     * The server answers the started bill with its points; it is stored before the view hears of it,
     * so the inspection goes on offline.
     */
    fun startBill(taskBillId: String) {
        model.startBill(taskBillId)
            .doOnNext { result ->
                throwsError(result)
                NormalInspectionDbHelper.getInstance().saveInspectionDetail(result.data)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<NormalInspectionDetail>(this) {
                override fun _onNext(data: NormalInspectionDetail) {
                    (view as? StartInspectionView)?.startInspectionResult("开始成功")
                }
            })
    }

    /**
     * Sends the stored bill with its inspected points; on success its points are marked uploaded.
     */
    fun uploadNormalInspection(taskBillId: String) {
        val detail = NormalInspectionDbHelper.getInstance().getInspectionDetailByDb(taskBillId) ?: return
        val gson = Gson()
        val bill = JsonObject()
        bill.addProperty("id", detail.beanId)
        bill.addProperty("billstatus", detail.billstatus)
        bill.addProperty("endtime", detail.endtime)
        val points = JsonArray()
        var finished = 0
        for (point in detail.taskbillObj ?: emptyList()) {
            if (point.finishDate.isNullOrEmpty()) continue
            finished++
            val item = JsonObject()
            item.addProperty("id", point.beanId)
            item.addProperty("objName", point.objName)
            item.addProperty("billstate", point.billstate)
            item.addProperty("finishDate", point.finishDate)
            item.addProperty("executorName", point.executorName)
            item.addProperty("memo", point.memo)
            item.addProperty("latitude", point.latitude)
            item.addProperty("longitude", point.longitude)
            item.add("result", gson.toJsonTree(point.result ?: emptyList<Any>()))
            points.add(item)
        }
        bill.addProperty("finishPointNum", finished)
        bill.add("taskbillObj", points)
        val array = JsonArray()
        array.add(bill)
        model.uploadNormalInspection(array)
            .doOnNext { result ->
                throwsError(result)
                NormalInspectionDbHelper.getInstance().setUploadFinish(taskBillId)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<String>(this) {
                override fun _onNext(data: String?) {
                    (view as? UploadInspectionView)?.uploadInspectionResult("巡检数据上传成功")
                }
            })
    }

    /**
     * Answers a transfer: state is 同意 or 拒绝 from the receiver, 取消 from the sender. A transfer
     * that is given back unlocks the local bill. The message names the list the bill is in.
     */
    fun updateState(ranId: String, state: String, taskBillId: String, isNoStart: Boolean) {
        model.updateState(ranId, state, taskBillId)
            .doOnNext { result ->
                throwsError(result)
                if (state != "同意") {
                    NormalInspectionDbHelper.getInstance().recoverLockState(taskBillId)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<NormalInspectionDetail>(this) {
                override fun _onNext(data: NormalInspectionDetail) {
                    val message = (if (isNoStart) "未开始" else "进行中") + when (state) {
                        "同意" -> "转单通过"
                        "拒绝" -> "转单拒绝"
                        else -> "转单取消"
                    }
                    (view as? TransferInspectionView)?.transferResult(message)
                }
            })
    }

    /**
     * Downloads the user's bills in progress; a bill already on the device keeps its local progress.
     */
    fun syncData() {
        model.syncData()
            .doOnNext { result ->
                throwsError(result)
                val helper = NormalInspectionDbHelper.getInstance()
                for (bill in result.data ?: emptyList()) {
                    if (helper.getInspectionDetailByDb(bill.id.toString()) == null) {
                        helper.saveInspectionDetail(bill)
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<NormalInspectionDetail>>(this) {
                override fun _onNext(data: List<NormalInspectionDetail>?) {
                    (view as? NormalInspectionView)?.onCallResult("同步成功")
                }
            })
    }

    /**
     * Asks how the transfer of a locked bill was answered: agreed, the bill leaves the device; given
     * back, it is unlocked; still waiting, it stays locked.
     */
    fun queryLockDataStatus(ranId: String, taskBillId: String) {
        model.queryLockDataStatus(ranId)
            .doOnNext { result ->
                throwsError(result)
                when (result.data.ranState) {
                    "同意" -> NormalInspectionDbHelper.getInstance().deleteInspectionDetail(taskBillId)
                    "待确认" -> {}
                    else -> NormalInspectionDbHelper.getInstance().recoverLockState(taskBillId)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<SyncLockIds>(this, false) {
                override fun _onNext(data: SyncLockIds) {
                    (view as? NormalInspectionView)?.getNormalObject(data)
                }
            })
    }

    fun requestContacts(routeId: String) {
        model.requestContacts(routeId).subscribe(object : ResultObserver<List<ContactPerson>>(this) {
            override fun _onNext(data: List<ContactPerson>?) {
                (view as? ContactListView)?.contactList(data ?: emptyList())
            }
        })
    }
}
