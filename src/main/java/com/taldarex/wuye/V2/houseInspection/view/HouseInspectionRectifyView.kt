/*
 * Receives the list of HouseInspectionRectifyBean items, and the string result when
 * completeRectify is called.
 */
package com.taldarex.wuye.V2.houseInspection.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.houseInspection.bean.HouseInspectionRectifyBean

/**
 * Description : 未整改完成的巡查单列表
 */
interface HouseInspectionRectifyView : BaseView {
    fun getRectifyBillList(data: List<HouseInspectionRectifyBean>?)

    fun completeRectify(data: String?)
}
