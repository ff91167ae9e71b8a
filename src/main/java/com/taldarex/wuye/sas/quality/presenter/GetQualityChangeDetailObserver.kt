/*
 * Passes a change-detail result to getQualityChangeDetail when the presenter's view is a
 * QualityChangeDetail; the result type is nullable, so a null body reaches the view unchanged.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.bean.QualityAbarbeitung
import com.taldarex.wuye.sas.quality.view.QualityChangeDetail

class GetQualityChangeDetailObserver(private val presenter: QualityProjectCheckPresenter) :
    ResultObserver<QualityAbarbeitung?>(presenter) {
    override fun _onNext(it: QualityAbarbeitung?) {
        (presenter.view as? QualityChangeDetail)?.getQualityChangeDetail(it)
    }
}
