/*
 * Observes an Int result, passing false to ResultObserver, and does nothing with the value in
 * _onNext.
 */
package com.taldarex.wuye.renovation.presenter

import com.taldarex.wuye.Base.ResultObserver

class AbnormalEventCountObserver(presenter: RenovationInspectionPresenter) :
    ResultObserver<Int>(presenter, false) {

    override fun _onNext(data: Int) {
    }


}
