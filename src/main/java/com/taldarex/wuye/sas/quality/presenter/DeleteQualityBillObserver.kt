/*
 * Passes the returned string, which may be null, to deleteQualityBill when the presenter's view is
 * a QualityUnConfirmView; with a null view or any other view type, nothing happens.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.view.QualityUnConfirmView

class DeleteQualityBillObserver(private val presenter: QualityProjectCheckPresenter) : ResultObserver<String>(presenter) {
    override fun _onNext(it: String?) {
        (presenter.view as? QualityUnConfirmView)?.deleteQualityBill(it)
    }
}
