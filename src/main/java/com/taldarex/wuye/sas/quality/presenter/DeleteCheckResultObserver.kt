/*
 * Tells the presenter's view that the request succeeded if that view is a SuccessView; the
 * response string is dropped, and any other view gets no call.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.view.SuccessView

class DeleteCheckResultObserver(private val presenter: QualityProjectCheckPresenter) : ResultObserver<String>(presenter) {
    override fun _onNext(it: String?) {
        (presenter.view as? SuccessView)?.success()
    }
}
