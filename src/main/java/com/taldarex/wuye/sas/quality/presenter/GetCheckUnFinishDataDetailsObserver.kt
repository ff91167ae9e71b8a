/*
 * Hands the QualityCheckDetailBean to getCheckDetails when the presenter's view is a
 * QualityCheckDetailView. If the view is null or of any other type, the safe cast means the result
 * is silently dropped.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.bean.QualityCheckDetailBean
import com.taldarex.wuye.sas.quality.view.QualityCheckDetailView

class GetCheckUnFinishDataDetailsObserver(private val presenter: QualityProjectCheckPresenter):ResultObserver<QualityCheckDetailBean>(presenter) {
    override fun _onNext(it: QualityCheckDetailBean) {
        (presenter.view as? QualityCheckDetailView)?.getCheckDetails(it)
    }

}
