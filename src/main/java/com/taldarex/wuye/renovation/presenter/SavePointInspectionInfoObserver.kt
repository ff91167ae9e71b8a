/*
 * Hands the inspection record from a point-inspection save request to a
 * RenovationInspectionPointView. If the view is null or of another type, nothing happens.
 */
package com.taldarex.wuye.renovation.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.renovation.bean.RenovationInspectionBean
import com.taldarex.wuye.renovation.view.RenovationInspectionPointView

class SavePointInspectionInfoObserver(val presenter: RenovationInspectionPresenter) :
    ResultObserver<RenovationInspectionBean>(presenter) {

    override fun _onNext(data: RenovationInspectionBean) {
        (presenter.view as? RenovationInspectionPointView)?.savePointInspectionInfo(data)
    }
}
