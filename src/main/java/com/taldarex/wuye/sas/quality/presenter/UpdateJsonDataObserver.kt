/*
 * Tells an UploadFileView that the JSON data update succeeded; any other view type gets nothing
 * because of the safe cast.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.view.UploadFileView

/**
 * @description 更新json数据观察者
 */
class UpdateJsonDataObserver(
        private val presenter: QualityProjectCheckPresenter
) : ResultObserver<String>(presenter) {

    override fun _onNext(it: String) {
        (presenter.view as? UploadFileView)?.uploadSuccess()
    }
}
