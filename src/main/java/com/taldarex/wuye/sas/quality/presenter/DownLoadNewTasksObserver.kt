/*
 * Sends only the checkbill part of the downloaded QualityDownBean to getQualityDownBean when the
 * presenter's view is a QualityDataView. The rest of the bean is not passed on, and other views
 * get nothing.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.bean.QualityDownBean
import com.taldarex.wuye.sas.quality.view.QualityDataView

class DownLoadNewTasksObserver(private val presenter: QualityProjectCheckPresenter):ResultObserver<QualityDownBean>(presenter) {
    override fun _onNext(it: QualityDownBean) {
        (presenter.view as? QualityDataView)?.getQualityDownBean(it.checkbill)
    }
}
