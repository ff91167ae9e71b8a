/*
 * StartHouseInspectionObserver calls startHouseInspectionResult with data that may be null, while
 * cancelReceiveResult always takes a non-null string.
 */
package com.taldarex.wuye.V2.houseInspection.view

import com.taldarex.wuye.Base.BaseView

/**
 * Description : 房屋巡查单操作
 */
interface HouseInspectionOperationView : BaseView {
    fun startHouseInspectionResult(data: String?)

    fun cancelReceiveResult(data: String?)
}
