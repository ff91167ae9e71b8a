/*
 * Forwards the result of starting an inspection, which may be null, to startHouseInspectionResult
 * when the presenter's view is a HouseInspectionOperationView.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionOperationView

/**
 * Description : 开始巡查
 */
class StartHouseInspectionObserver(private val presenter: HouseInspectionPresenter) : ResultObserver<String>(presenter) {

    override fun _onNext(data: String?) {
        if (presenter.view is HouseInspectionOperationView) {
            (presenter.view as HouseInspectionOperationView).startHouseInspectionResult(data)
        }
    }
}
