package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.sas.quality.bean.AbarbeitungAndTime
import com.taldarex.wuye.sas.quality.bean.QualityAbarbeitung

/** Receives a rectification detail, alone or with the timeout limits. */
interface QualityChangeDetail : BaseView {
    fun getQualityChangeDetail(bean: QualityAbarbeitung?)
    fun getZipBean(zipBean: AbarbeitungAndTime)
}
