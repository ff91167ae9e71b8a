/*
 * Takes refresh requests and total-count results, and supplies the currently selected project's id
 * and name to any caller.
 */
package com.taldarex.wuye.V2.houseInspection.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionTotalCountBean

interface HouseInspectionProjectView : BaseView {
    fun refreshHouseInspectionTotalCount()

    fun getHouseInspectionTotalCount(bean: HouseInspectionTotalCountBean)

    fun getCurrProjectId(): String

    fun getCurrProjectName(): String
}
