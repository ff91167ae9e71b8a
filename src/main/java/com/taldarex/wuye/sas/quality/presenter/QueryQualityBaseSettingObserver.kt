/*
 * Keeps QualitySettingUtil in step with the latest settings request: a result is stored and shown
 * on a QuerySettingView, while a failure clears the stored value.
 */
package com.taldarex.wuye.sas.quality.presenter

import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.sas.quality.bean.QualitySettingBean
import com.taldarex.wuye.sas.quality.util.QualitySettingUtil
import com.taldarex.wuye.sas.quality.view.QuerySettingView

class QueryQualityBaseSettingObserver(private val presenter: QualityProjectCheckPresenter) :
    ResultObserver<QualitySettingBean?>(presenter) {
    override fun _onNext(t: QualitySettingBean?) {
        // Stored before the view is notified, even when t is null.
        QualitySettingUtil.setSetting(t)
        if (presenter.view != null && presenter.view is QuerySettingView) {
            (presenter.view as QuerySettingView).querySetting(t)
        }
    }

    override fun showMessage(msg: String?) {
        // Clearing means an older setting does not outlive a failed request; msg itself is not
        // shown, the view gets the fixed text below.
        QualitySettingUtil.setSetting(null)
        if (presenter.view != null && presenter.view is QuerySettingView) {
            (presenter.view as QuerySettingView).querySettingError("流程设置请求失败!")
        }
    }
}
