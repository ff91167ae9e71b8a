/*
 * Treats any string result as success: the value is ignored and success() is called on a
 * SuccessView.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.view.SuccessView

class SuperviseObserver(private val presenter: QualityProjectCheckPresenter) : ResultObserver<String>(presenter) {
    override fun _onNext(t: String?) {
        (presenter.view as? SuccessView)?.success()
    }
}
