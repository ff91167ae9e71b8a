/*
 * Hands the whole QualityChangeBean to getBean when the presenter's view is a QualityChangeView.
 * Because of the safe cast, a null view or a view of another type silently drops the result.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.bean.QualityChangeBean
import com.taldarex.wuye.sas.quality.view.QualityChangeView

class GetAbarbeitungListObserver(private val presenter: QualityProjectCheckPresenter):ResultObserver<QualityChangeBean>(presenter) {
    override fun _onNext(it: QualityChangeBean) {
        (presenter.view as? QualityChangeView)?.getBean(it)
    }

}
