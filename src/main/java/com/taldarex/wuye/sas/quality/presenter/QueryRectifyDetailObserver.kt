/*
 * Passes a received QualityRectifyDetailBean to queryRectifyDetail on the presenter's view when
 * that view is a QualityUnConfirmView; other views get nothing.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.bean.QualityRectifyDetailBean
import com.taldarex.wuye.sas.quality.view.QualityUnConfirmView

class QueryRectifyDetailObserver(private val presenter: QualityProjectCheckPresenter) :
    ResultObserver<QualityRectifyDetailBean>(presenter) {
    override fun _onNext(data: QualityRectifyDetailBean) {
        (presenter.view as? QualityUnConfirmView)?.queryRectifyDetail(data)
    }
}
