/*
 * Forwards the combined AbarbeitungAndTime result to the presenter's view through getZipBean, but
 * only when that view implements QualityChangeDetail; other views ignore it.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.bean.AbarbeitungAndTime
import com.taldarex.wuye.sas.quality.view.QualityChangeDetail

/**
 * @description 查询当前改动状态观察者
 */
class ZipTimeAndChangeDetailObserver(
        private val presenter: QualityProjectCheckPresenter
) : ResultObserver<AbarbeitungAndTime>(presenter) {
    override fun _onNext(it: AbarbeitungAndTime) {
        (presenter.view as? QualityChangeDetail)?.getZipBean(it)
    }
}
