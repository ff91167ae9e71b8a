/*
 * Sends the string result of saving an abnormal event to an AbnormalEventListView. Unlike
 * AbnormalEventListLocalObserver, it passes no false flag to ResultObserver.
 */
package com.taldarex.wuye.renovation.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.renovation.view.AbnormalEventListView

class SavePointInspectionAbnormalObserver(val presenter: RenovationInspectionPresenter) :
    ResultObserver<String>(presenter) {

    override fun _onNext(data: String) {
        (presenter.view as? AbnormalEventListView)?.saveAbnormalEventResult(data)
    }

}
