/*
 * Sends a detail bean from the presenter's request to a RenovationDetailView, the same method
 * RenovationDetailLocalObserver feeds after mapping a local record.
 */
package com.taldarex.wuye.renovation.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.renovation.bean.RenovationInspectionDetailBean
import com.taldarex.wuye.renovation.view.RenovationDetailView

class RenovationDetailNetworkObserver(val presenter: RenovationInspectionPresenter) :
    ResultObserver<RenovationInspectionDetailBean>(presenter) {

    override fun _onNext(data: RenovationInspectionDetailBean) {
        (presenter.view as? RenovationDetailView)?.getRenovationDetail(data)
    }

}
