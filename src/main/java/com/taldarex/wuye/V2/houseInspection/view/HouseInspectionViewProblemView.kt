/*
 * Receives the locally stored submissions as a list of HouseInspectionRectifyChildBean items.
 */
package com.taldarex.wuye.V2.houseInspection.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionRectifyChildBean

interface HouseInspectionViewProblemView : BaseView {
    fun getLocalSubmitList(data: List<HouseInspectionRectifyChildBean>)
}
