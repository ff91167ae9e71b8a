/*
 * Delivers a locally loaded inspection record to each view interface the current view implements.
 */
package com.taldarex.wuye.renovation.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.renovation.bean.RenovationInspectionBean
import com.taldarex.wuye.renovation.model.RenovationInspectionModel
import com.taldarex.wuye.renovation.view.RenovationDetailView
import com.taldarex.wuye.renovation.view.RenovationInspectionView

class RenovationDetailLocalObserver(val presenter: RenovationInspectionPresenter) :
    ResultObserver<RenovationInspectionBean>(presenter) {

    override fun _onNext(data: RenovationInspectionBean) {
        val view = presenter.view
        (view as? RenovationInspectionView)?.let {
            it.getRenovationInspection(data)
        }
        (view as? RenovationDetailView)?.let {
            // The model must be a RenovationInspectionModel or the cast throws. The model converts
            // the record into a detail bean.
            it.getRenovationDetail((presenter.model as RenovationInspectionModel).mapRenovationInspectionDetailBean(data))
        }
    }

}
