/*
 * Reports a receive-order response and the list position to a ReceiveDispatchOrderView, through
 * the same view method DispatchOrderObserver uses.
 */
package com.taldarex.wuye.renovation.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.renovation.view.ReceiveDispatchOrderView

class ReceiveOrderObserver(val presenter: RenovationInspectionPresenter, val position: Int) :
    ResultObserver<String?>(presenter) {

    override fun _onNext(data: String?) {
        (presenter.view as? ReceiveDispatchOrderView)?.receiveDispatchOrder(data, position)
    }
}
