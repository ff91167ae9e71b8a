/*
 * Passes the possibly null result string of a request to a RenovationMissedInspectionView, and
 * other view types get nothing.
 */
package com.taldarex.wuye.renovation.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.renovation.view.RenovationMissedInspectionView

class EndOfMissedInspectionObserver(val presenter: RenovationInspectionPresenter) :
    ResultObserver<String?>(presenter) {

    override fun _onNext(data: String?) {
        (presenter.view as? RenovationMissedInspectionView)?.missedInspectionResult(data)
    }
}
