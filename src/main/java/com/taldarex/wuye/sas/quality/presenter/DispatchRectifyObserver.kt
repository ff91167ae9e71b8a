/*
 * Passes the returned string, which may be null, to dispatchRectify when the presenter's view is a
 * DispatchRectifyView; with a null view or any other view type, the result is dropped.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.view.DispatchRectifyView

class DispatchRectifyObserver(private val presenter: QualityProjectCheckPresenter) : ResultObserver<String>(presenter) {
    override fun _onNext(it: String?) {
        (presenter.view as? DispatchRectifyView)?.dispatchRectify(it)
    }
}
