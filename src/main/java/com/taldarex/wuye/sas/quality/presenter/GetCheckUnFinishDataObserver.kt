/*
 * Forwards the PagingBean of QualityCheckData unchanged to unFinishCheckData when the presenter's
 * view is a QualityHeadCheckView. The view therefore receives the paging wrapper itself, not just
 * the items, and any other view type gets nothing.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.sas.quality.bean.QualityCheckData
import com.taldarex.wuye.sas.quality.view.QualityHeadCheckView

class GetCheckUnFinishDataObserver(private val presenter: QualityProjectCheckPresenter):ResultObserver<PagingBean<QualityCheckData>>(presenter) {
    override fun _onNext(it: PagingBean<QualityCheckData>) {
        (presenter.view as? QualityHeadCheckView)?.unFinishCheckData(it)
    }

}
