/*
 * Drives the inspection transfer screens: it loads a page of not-started task data, transfers a
 * task bill to another staff member, and fetches a task's performance data. The presenter is typed
 * to BaseView, so each callback checks which view interface the attached view implements. It
 * reports only to a matching view and drops the result otherwise.
 */
package com.taldarex.wuye.V2.normalInspection.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspection
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionBean
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionPerformance
import com.taldarex.wuye.V2.normalInspection.helper.NormalInspectionDbHelper
import com.taldarex.wuye.V2.normalInspection.model.NormalInspectionModel
import com.taldarex.wuye.V2.normalInspection.view.InspectionPerformanceView
import com.taldarex.wuye.V2.normalInspection.view.TransferInspectionListView
import com.taldarex.wuye.V2.normalInspection.view.TransferInspectionView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TransferInspectionPresenter : BasePresenter<NormalInspectionModel, BaseView>() {

    fun requestTransferListData(
        page: Int,
        pageSize: Int,
        type: Int,
        expiration: Boolean,
        unconfirmed: Boolean,
        isShowLoading: Boolean,
        sortByEnum: String
    ) {
        // Reuses the not-started query with an empty string as its last argument, and hands
        // isShowLoading to ResultObserver.
        model.requestNotStartedData(
            page,
            pageSize,
            type,
            expiration,
            unconfirmed,
            sortByEnum,
            ""
        )
            .subscribe(object : ResultObserver<NormalInspectionBean>(this, isShowLoading) {
                override fun _onNext(data: NormalInspectionBean) {
                    when (this@TransferInspectionPresenter.view) {
                        is TransferInspectionListView -> {
                            (this@TransferInspectionPresenter.view as TransferInspectionListView).getTransferOrderList(data)
                        }
                    }

                }
            })
    }

    fun ransferstaff(
        taskBillId: String?,
        choiceStaffId: String?,
        choiceStaffName: String?,
        taskscale: String?,
        isNoStart: Boolean = false
    ) {
        // message is set in each branch, so the success text shown matches the kind of transfer.
        // Both branches make the same model call.
        val message: String
        var observable = if (isNoStart) {
            message = "未开始转单成功"
            model.ransferstaff(taskBillId, choiceStaffId, choiceStaffName, taskscale)
        } else {
            message = "进行中转单成功"
            model.ransferstaff(taskBillId, choiceStaffId, choiceStaffName, taskscale)
                .doOnNext { normalInspectionHttpResult ->
                    throwsError(normalInspectionHttpResult)
                    // throwsError runs before data is read, so the local save below handles only a
                    // result that passed that call. For in-progress transfers, the save happens
                    // inside the stream before the view hears of the result.
                    val normalInspection = normalInspectionHttpResult.data
                    // Records taskBillId together with the returned record's id, toId and toName.
                    NormalInspectionDbHelper.getInstance().saveRantIdAndLock(
                        taskBillId,
                        normalInspection.id,
                        normalInspection.toId,
                        normalInspection.toName
                    )
                }
        }
        // Both branches share this scheduling: the work is subscribed on the io scheduler and
        // results are observed on the main thread.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<NormalInspection>(this) {
                override fun _onNext(data: NormalInspection) {
                    when (this@TransferInspectionPresenter.view) {
                        is TransferInspectionView -> {
                            (this@TransferInspectionPresenter.view as TransferInspectionView).transferResult(
                                message
                            )
                        }
                    }
                }
            })

    }

    fun getPerformance(taskBillId: String?) {
        model.getPerformance(taskBillId)
            .subscribe(object :
                ResultObserver<NormalInspectionPerformance>(this, false) {
                override fun _onNext(data: NormalInspectionPerformance?) {
                    when (this@TransferInspectionPresenter.view) {
                        is InspectionPerformanceView -> {
                            (this@TransferInspectionPresenter.view as InspectionPerformanceView)
                                .getInspectionPerformance(data)
                        }
                    }
                }
            })
    }
}
