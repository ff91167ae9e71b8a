/*
 * Delivers a list of abnormal events to an AbnormalEventListView, passing false to ResultObserver.
 */
package com.taldarex.wuye.renovation.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.renovation.bean.RenovationAbnormalEvent
import com.taldarex.wuye.renovation.view.AbnormalEventListView

class AbnormalEventListLocalObserver(val presenter: RenovationInspectionPresenter) :
    ResultObserver<List<RenovationAbnormalEvent>>(presenter, false) {

    override fun _onNext(data: List<RenovationAbnormalEvent>) {
        (presenter.view as? AbnormalEventListView)?.let {
            it.getAbnormalEventList(data)
        }
    }

}
