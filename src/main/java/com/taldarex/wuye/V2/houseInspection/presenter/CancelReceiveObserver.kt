/*
 * Forwards a cancel-receive string result, possibly null, to the presenter's view when that view
 * is a HouseInspectionOperationView; any other view type drops it without error.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.view.HouseInspectionOperationView

class CancelReceiveObserver(
        val presenter: HouseInspectionPresenter
) : ResultObserver<String?>(presenter) {

    override fun _onNext(data: String?) {
        presenter.view.takeIf { it is HouseInspectionOperationView }
                ?.let {
                    (it as HouseInspectionOperationView).cancelReceiveResult(data)
                }
    }

}
