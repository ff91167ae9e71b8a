/*
 * Sends the inspection list to a RenovationListView tagged with a fixed status label. This lets
 * the view tell it apart from the list sent by InProgressRenovationListObserver, which uses a
 * different label.
 */
package com.taldarex.wuye.renovation.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.renovation.bean.RenovationInspectionBean
import com.taldarex.wuye.renovation.view.RenovationListView

class FinishRenovationListObserver(val presenter: RenovationInspectionPresenter) :
    ResultObserver<List<RenovationInspectionBean>>(presenter) {

    override fun _onNext(data: List<RenovationInspectionBean>) {
        (presenter.view as? RenovationListView)?.getRenovationList(data, "已完成")
    }

}
