/*
 * Delivers one PagingBean of QualityCheckData to unFinishCheckData on the presenter's view when
 * that view is a QualityHeadCheckView; the whole PagingBean is passed on, not just its items.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.sas.quality.bean.QualityCheckData
import com.taldarex.wuye.sas.quality.view.QualityHeadCheckView

class GetReceiveListObserver(private val presenter: QualityProjectCheckPresenter) :
    ResultObserver<PagingBean<QualityCheckData>>(presenter) {
    override fun _onNext(data: PagingBean<QualityCheckData>) {
        (presenter.view as? QualityHeadCheckView)?.unFinishCheckData(data)
    }
}
