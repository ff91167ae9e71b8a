/*
 * Passes the QualityPageBean unchanged to getPageData when the presenter's view is a
 * QualityPageBeanView. If the view is null or of another type, the safe cast drops the result
 * without error.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.bean.QualityPageBean
import com.taldarex.wuye.sas.quality.view.QualityPageBeanView

class GetCheckPagesListObserver(private val presenter: QualityProjectCheckPresenter):ResultObserver<QualityPageBean>(presenter) {
    override fun _onNext(it: QualityPageBean) {
        (presenter.view as? QualityPageBeanView)?.getPageData(it)
    }

}
