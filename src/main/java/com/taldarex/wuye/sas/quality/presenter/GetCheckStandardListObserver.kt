/*
 * Passes the QualityStandardBean to getBean when the presenter's view is a
 * QualityCheckStandardView. That view type also receives file lists through getFiles, so one
 * screen can take both results.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.bean.QualityStandardBean
import com.taldarex.wuye.sas.quality.view.QualityCheckStandardView

class GetCheckStandardListObserver(private val presenter: QualityProjectCheckPresenter):ResultObserver<QualityStandardBean>(presenter) {
    override fun _onNext(it: QualityStandardBean) {
        (presenter.view as? QualityCheckStandardView)?.getBean(it)
    }

}
