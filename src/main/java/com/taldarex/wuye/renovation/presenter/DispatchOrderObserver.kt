/*
 * Reports a dispatch-order response string, which may be null, to a ReceiveDispatchOrderView
 * together with the list position fixed at construction.
 */
package com.taldarex.wuye.renovation.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.renovation.view.ReceiveDispatchOrderView

class DispatchOrderObserver(val presenter: RenovationInspectionPresenter, val position: Int) :
    ResultObserver<String?>(presenter) {

    override fun _onNext(data: String?) {
        (presenter.view as? ReceiveDispatchOrderView)?.receiveDispatchOrder(data, position)
    }
}
