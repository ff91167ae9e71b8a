/*
 * Tells the presenter's view that an upload succeeded when the view is an UploadFileView; errors
 * go unchanged to the base ResultObserver.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.view.UploadFileView

class UpdateFinishProjectDataObserver(
        private val presenter: QualityProjectCheckPresenter
) : ResultObserver<String>(presenter) {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun _onNext(it: String) {
        (presenter.view as? UploadFileView)?.uploadSuccess()
    }
}
