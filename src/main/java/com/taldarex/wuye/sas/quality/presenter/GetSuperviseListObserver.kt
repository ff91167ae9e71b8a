/*
 * Forwards a received SuperviseBean to getSuperviseBean on the presenter's view when that view is
 * a SuperviseView, and does nothing for any other view.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.bean.SuperviseBean
import com.taldarex.wuye.sas.quality.view.SuperviseView

class GetSuperviseListObserver
    (private val presenter: QualityProjectCheckPresenter) : ResultObserver<SuperviseBean>(presenter){

    override fun _onNext(it: SuperviseBean) {
        (presenter.view as? SuperviseView)?.getSuperviseBean(it)
    }
}
