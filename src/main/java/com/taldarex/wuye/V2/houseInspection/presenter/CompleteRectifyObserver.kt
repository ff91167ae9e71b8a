/*
 * Passes a nullable string result to completeRectify on the presenter's view, but only when that
 * view is a HouseInspectionRectifyView; otherwise takeIf yields null and nothing happens.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionRectifyView

class CompleteRectifyObserver(
        val presenter: HouseInspectionPresenter
) : ResultObserver<String?>(presenter) {

    override fun _onNext(data: String?) {
        presenter.view.takeIf { it is HouseInspectionRectifyView }
                ?.let {
                    (it as HouseInspectionRectifyView).completeRectify(data)
                }
    }

}
