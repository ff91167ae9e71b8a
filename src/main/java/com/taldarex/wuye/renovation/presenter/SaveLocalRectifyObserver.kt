/*
 * Passes the Boolean outcome of a rectify save unchanged to a RenovationReportRectifyView via
 * saveRectifyBill.
 */
package com.taldarex.wuye.renovation.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.renovation.view.RenovationReportRectifyView

class SaveLocalRectifyObserver(val presenter: RenovationInspectionPresenter) :
    ResultObserver<Boolean>(presenter) {

    override fun _onNext(data: Boolean) {
        (presenter.view as? RenovationReportRectifyView)?.saveRectifyBill(data)
    }

}
