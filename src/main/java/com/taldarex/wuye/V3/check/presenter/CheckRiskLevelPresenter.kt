/*
 * Fetches the risk levels from the check-record model on an io thread and delivers the list to the
 * view on the main thread. Results pass through a ResultObserver bound to this presenter, and the
 * view is reached by a null-safe call, so a detached view gets nothing.
 */
package com.taldarex.wuye.V3.check.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V3.check.bean.CheckRiskLevel
import com.taldarex.wuye.V3.check.model.CheckRecordModel
import com.taldarex.wuye.V3.check.view.CheckRiskLevelView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * <pre>
 *      desc:风险等级
 * </pre>
 */
class CheckRiskLevelPresenter : BasePresenter<CheckRecordModel, CheckRiskLevelView>() {

    fun getRiskLevelList() {
        model.getRiskLevelList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<CheckRiskLevel>>(this) {
                override fun _onNext(data: List<CheckRiskLevel>) {
                    getView()?.getRiskLevelList(data)
                }
            })
    }
}
