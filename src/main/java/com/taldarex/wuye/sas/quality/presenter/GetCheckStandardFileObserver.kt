/*
 * Delivers the FileDocs list to getFiles when the presenter's view is a QualityCheckStandardView.
 * The same view type also receives the standard list through a separate observer, so it handles
 * both results.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.normalInspection.bean.FileDocs
import com.taldarex.wuye.sas.quality.view.QualityCheckStandardView

class GetCheckStandardFileObserver(private val presenter: QualityProjectCheckPresenter) : ResultObserver<List<FileDocs>>(presenter) {
    override fun _onNext(it: List<FileDocs>) {
        (presenter.view as? QualityCheckStandardView)?.getFiles(it)
    }
}
