/*
 * Forwards the string result, null included, to jieDan on the presenter's view when it is a
 * QualityHeadCheckView.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.view.QualityHeadCheckView

class JieDanObserver(private val presenter: QualityProjectCheckPresenter) : ResultObserver<String>(presenter) {
    override fun _onNext(t: String?) {
        (presenter.view as? QualityHeadCheckView)?.jieDan(t)
    }
}
