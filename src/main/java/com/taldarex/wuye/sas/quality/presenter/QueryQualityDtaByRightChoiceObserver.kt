/*
 * Delivers a received QualityProjectData list to getQualityDownBean on the presenter's view when
 * that view is a QualityDataView; otherwise the list is discarded.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.bean.QualityProjectData
import com.taldarex.wuye.sas.quality.view.QualityDataView

class QueryQualityDtaByRightChoiceObserver(private val presenter: QualityProjectCheckPresenter) :
    ResultObserver<List<QualityProjectData>>(presenter) {
    override fun _onNext(data: List<QualityProjectData>) {
        (presenter.view as? QualityDataView)?.getQualityDownBean(data)
    }
}
