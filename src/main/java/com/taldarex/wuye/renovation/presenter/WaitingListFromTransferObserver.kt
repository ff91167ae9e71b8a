/*
 * Delivers a page of inspection records to a RenovationListView, with the status read from a
 * mutable holder shared with the caller.
 */
package com.taldarex.wuye.renovation.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.renovation.bean.RenovationInspectionBean
import com.taldarex.wuye.renovation.view.RenovationListView
import kotlin.jvm.internal.Ref

class WaitingListFromTransferObserver(
    val presenter: RenovationInspectionPresenter,
    atOnce: Boolean,
    val status: Ref.ObjectRef<String>
) : ResultObserver<PagingBean<RenovationInspectionBean>>(presenter, atOnce) {

    override fun _onNext(data: PagingBean<RenovationInspectionBean>) {
        (presenter.view as? RenovationListView)?.getRenovationList(data, status.element)
    }

}
