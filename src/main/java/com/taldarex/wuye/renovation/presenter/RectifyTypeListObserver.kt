/*
 * Hands the possibly null list of CheckRiskLevel entries to a RenovationReportRectifyView, which
 * receives it as the rectify type list.
 */
package com.taldarex.wuye.renovation.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V3.check.bean.CheckRiskLevel
import com.taldarex.wuye.renovation.view.RenovationReportRectifyView

class RectifyTypeListObserver(val presenter: RenovationInspectionPresenter) :
    ResultObserver<List<CheckRiskLevel>?>(presenter) {

    override fun _onNext(data: List<CheckRiskLevel>?) {
        (presenter.view as? RenovationReportRectifyView)?.getRectifyTypeList(data)
    }

}
