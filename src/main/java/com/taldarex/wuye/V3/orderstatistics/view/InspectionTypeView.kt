/*
 * Screen callback that delivers inspection types for the user. The list is nullable and mutable,
 * so implementations must check it for null.
 */
package com.taldarex.wuye.V3.orderstatistics.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V3.orderstatistics.bean.InspectionTypeByUser

interface InspectionTypeView : BaseView {
    /**
     * 巡检类型
     */
    fun getInspectionTypeList(data: MutableList<InspectionTypeByUser>?)
}
