/*
 * Callback contract, extending BaseView, that receives a QualitySettingBean on success or an error
 * string.
 */
package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.sas.quality.bean.QualitySettingBean

interface QuerySettingView : BaseView {
    fun querySetting(data: QualitySettingBean?)
    fun querySettingError(string: String)
}
