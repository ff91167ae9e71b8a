/*
 * View contract that receives the list of HouseInspectionProjectBean items to choose from when
 * starting an inspection.
 */
package com.taldarex.wuye.V2.houseInspection.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionProjectBean

/**
 * Description : 开始巡查
 */
interface HouseInspectionStartView : BaseView {
    fun getHouseInspectionProjectList(data: List<HouseInspectionProjectBean>?)
}
