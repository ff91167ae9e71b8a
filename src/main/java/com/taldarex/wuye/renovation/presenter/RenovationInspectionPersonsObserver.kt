/*
 * Forwards the possibly null list of inspection persons to a RenovationInspectionPersonView. When
 * the view is any other type, the result is dropped.
 */
package com.taldarex.wuye.renovation.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.renovation.bean.RenovationInspectionPersonBean
import com.taldarex.wuye.renovation.view.RenovationInspectionPersonView

class RenovationInspectionPersonsObserver(val presenter: RenovationInspectionPresenter) :
    ResultObserver<List<RenovationInspectionPersonBean>?>(presenter) {


    override fun _onNext(data: List<RenovationInspectionPersonBean>?) {
        (presenter.view as? RenovationInspectionPersonView)?.getRenovationInspectionPersons(data)
    }


}
