/*
 * Passes the server's string from a rectification-finish upload to the presenter's view.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.view.UpdateQualityRectifyView

/**
 * @description 上传整改完成数据观察者
 */
class UpdateFinishRectifyDataObserver(
        private val presenter: QualityProjectCheckPresenter
) : ResultObserver<String>(presenter) {
    /**
     * This is a hard cast, so the view must implement UpdateQualityRectifyView or this throws.
     */
    override fun _onNext(data: String) {
        (presenter.view as UpdateQualityRectifyView).updateFinishRectifyData(data)
    }
}
