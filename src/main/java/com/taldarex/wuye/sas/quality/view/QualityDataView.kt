/*
 * Callback contract, extending BaseView, that receives a list of QualityProjectData.
 */
package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.sas.quality.bean.QualityProjectData

interface QualityDataView:BaseView{
    fun getQualityDownBean(beans:List<QualityProjectData>)
}
