/*
 * Hands the inspection list received by the presenter to the view as scan points.
 */
package com.taldarex.wuye.renovation.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.renovation.bean.RenovationInspectionBean
import com.taldarex.wuye.renovation.view.BindingCodeView

class BindingCodeObserver(val presenter: RenovationInspectionPresenter) : ResultObserver<ArrayList<RenovationInspectionBean>>(presenter) {

    override fun _onNext(data: ArrayList<RenovationInspectionBean>) {
        (presenter.view as? BindingCodeView)?.let {
            it.getScanPoints(data)
        }
    }

}
