/*
 * Delivers one page of inspection records to a RenovationListView, tagged with the status string
 * fixed when the observer was created.
 */
package com.taldarex.wuye.renovation.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.renovation.bean.RenovationInspectionBean
import com.taldarex.wuye.renovation.view.RenovationListView

/**
 * status is captured once, so a request for a different status needs its own observer.
 */
class RenovationListObserver(val presenter: RenovationInspectionPresenter, val status: String) :
    ResultObserver<PagingBean<RenovationInspectionBean>>(presenter) {

    override fun _onNext(data: PagingBean<RenovationInspectionBean>) {
        (presenter.view as? RenovationListView)?.getRenovationList(data, status)
    }

}
