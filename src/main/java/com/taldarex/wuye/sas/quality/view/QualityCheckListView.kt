/*
 * Callback contract, extending BaseView, that receives a list of QualityCheckListData.
 */
package com.taldarex.wuye.sas.quality.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.sas.quality.bean.QualityCheckListData

interface QualityCheckListView : BaseView {
    fun getQualityCheckList(it: List<QualityCheckListData>)
}
