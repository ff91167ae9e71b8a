/*
 * Hands one PagingBean of QualityChange items to getUnConfirmList on the presenter's view when
 * that view is a QualityUnConfirmView; other views get nothing.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.sas.quality.bean.QualityChange
import com.taldarex.wuye.sas.quality.view.QualityUnConfirmView

class UnconfirmedListObserver(private val presenter: QualityProjectCheckPresenter) :
    ResultObserver<PagingBean<QualityChange>>(presenter) {
    override fun _onNext(data: PagingBean<QualityChange>) {
        (presenter.view as? QualityUnConfirmView)?.getUnConfirmList(data)
    }
}
