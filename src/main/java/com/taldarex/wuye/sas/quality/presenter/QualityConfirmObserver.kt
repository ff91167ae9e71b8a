/*
 * Passes the string result to qualityConfirm on the presenter's view when it is a
 * QualityUnConfirmView; a null string passes through unchanged.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.view.QualityUnConfirmView

class QualityConfirmObserver(private val presenter: QualityProjectCheckPresenter) : ResultObserver<String>(presenter) {
    override fun _onNext(t: String?) {
        (presenter.view as? QualityUnConfirmView)?.qualityConfirm(t)
    }
}
