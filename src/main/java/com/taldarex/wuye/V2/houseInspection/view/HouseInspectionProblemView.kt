/*
 * Receives cached HouseInspectionSubmitData, and gets the upload response string from
 * SaveSubmitRectifyInfoObserver through saveProblemInfoBeanCache.
 */
package com.taldarex.wuye.V2.houseInspection.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionSubmitData

interface HouseInspectionProblemView : BaseView {
    fun getProblemInfoBeanCache(problemBean: HouseInspectionSubmitData)

    fun saveProblemInfoBeanCache(data: String)
}
