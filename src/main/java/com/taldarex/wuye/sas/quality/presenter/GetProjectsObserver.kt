/*
 * Passes a received ProjectData list to getProjects on the presenter's view when it is a
 * QualityCheckStandardView; a null view or any other view ignores the result.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.bean.ProjectData
import com.taldarex.wuye.sas.quality.view.QualityCheckStandardView

class GetProjectsObserver(private val presenter: QualityProjectCheckPresenter) :
    ResultObserver<List<ProjectData>>(presenter) {
    override fun _onNext(it: List<ProjectData>) {
        (presenter.view as? QualityCheckStandardView)?.getProjects(it)
    }
}
