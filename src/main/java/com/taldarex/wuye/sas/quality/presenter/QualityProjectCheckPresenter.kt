package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.sas.quality.model.QualityProjectModel

/**
 * The quality module's presenter: each call goes through QualityProjectModel and its reply to the
 * matching *Observer, which hands it to the view if the view implements that observer's interface.
 */
class QualityProjectCheckPresenter : BasePresenter<QualityProjectModel, BaseView>() {

    /** Check packages whose name contains [name], page [page] of 15. */
    fun getCheckPagesList(name: String, page: Int) {
        model.getCheckPagesList(name, page, 15).subscribe(GetCheckPagesListObserver(this))
    }

    fun getCheckPackageDetailList(packageId: String) {
        model.getCheckPackageDetailList(packageId).subscribe(GetCheckPackageDetailListObserver(this))
    }

    fun createQualityTask(projectId: String?, projectName: String, startDt: String, endDt: String,
                          description: String, packageId: String?) {
        model.createQualityTask(packageId ?: "", projectId ?: "", projectName, startDt, endDt, description)
            .subscribe(CreateQualityTaskObserver(this))
    }

    fun getProjects() {
        model.getProjects().subscribe(GetProjectsObserver(this))
    }

    /** Check standards of project [projectId] whose name contains [name], page [page] of 15. */
    fun getCheckStandardList(name: String, page: Int, projectId: String) {
        model.getCheckStandardList(name, page, 15, projectId).subscribe(GetCheckStandardListObserver(this))
    }

    fun getPackageBillStdList(packageBillId: String, packageStdId: String) {
        model.getPackageBillStdList(packageBillId, packageStdId).subscribe(GetPackageBillStdListObserver(this))
    }

    fun deleteCheckResult(id: String) {
        model.deleteCheckResult(id).subscribe(DeleteCheckResultObserver(this))
    }
}
