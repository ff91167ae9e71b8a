/*
 * Passes an inspection record to a RenovationInspectionView. Unlike RenovationDetailLocalObserver,
 * it passes false to ResultObserver and skips the detail mapping.
 */
package com.taldarex.wuye.renovation.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.renovation.bean.RenovationInspectionBean
import com.taldarex.wuye.renovation.view.RenovationInspectionView

class RenovationInspectionLazyObserver(val presenter: RenovationInspectionPresenter) :
    ResultObserver<RenovationInspectionBean>(presenter, false) {

    override fun _onNext(data: RenovationInspectionBean) {
        (presenter.view as? RenovationInspectionView)?.getRenovationInspection(data)
    }

}
