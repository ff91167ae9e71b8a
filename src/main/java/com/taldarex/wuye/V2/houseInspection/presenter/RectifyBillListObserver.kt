/*
 * Passes a nullable list of HouseInspectionRectifyBean to getRectifyBillList on a
 * HouseInspectionRectifyView, the same view type CompleteRectifyObserver targets.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionRectifyBean
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionRectifyView

class RectifyBillListObserver(
        val presenter: HouseInspectionPresenter
) : ResultObserver<List<HouseInspectionRectifyBean>?>(presenter) {

    /**
     * Other view types make takeIf yield null, so the list is silently skipped.
     */
    override fun _onNext(data: List<HouseInspectionRectifyBean>?) {
        presenter.view.takeIf { it is HouseInspectionRectifyView }
                ?.let {
                    (it as HouseInspectionRectifyView).getRectifyBillList(data)
                }
    }

}
