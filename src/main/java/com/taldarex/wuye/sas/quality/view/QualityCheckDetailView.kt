/*
 * Callback contract, extending BaseView, that receives a QualityCheckDetailBean, which may be
 * null.
 */
package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.sas.quality.bean.QualityCheckDetailBean

interface QualityCheckDetailView : BaseView {
    fun getCheckDetails(map: QualityCheckDetailBean?)
}
