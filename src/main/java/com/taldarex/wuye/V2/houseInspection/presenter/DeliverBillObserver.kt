/*
 * Delivers a nullable string result to deliverResult when the presenter's view is a
 * DeliverResultView; for any other view the value is discarded.
 */
package com.taldarex.wuye.V2.houseInspection.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.houseInspection.view.DeliverResultView

class DeliverBillObserver(
        val presenter: HouseInspectionPresenter
) : ResultObserver<String?>(presenter) {

    override fun _onNext(data: String?) {
        presenter.view.takeIf { it is DeliverResultView }
                ?.let {
                    (it as DeliverResultView).deliverResult(data)
                }
    }

}
