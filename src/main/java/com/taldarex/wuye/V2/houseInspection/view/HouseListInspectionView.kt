/*
 * Receives the house tree for a building as a list of HousePatternTreeBean nodes.
 */
package com.taldarex.wuye.V2.houseInspection.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.houseInspection.bean.HousePatternTreeBean

interface HouseListInspectionView : BaseView {
    fun getHouseTreeByBuildId(data: List<HousePatternTreeBean>)
}
