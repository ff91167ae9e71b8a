/*
 * Callbacks a list screen implements to receive the inspection list and, separately, the point
 * count.
 */
package com.taldarex.wuye.V2.normalInspection.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionBean
import com.taldarex.wuye.V2.normalInspection.bean.PointCount

interface NormalInspectionListView:BaseView {
    fun getNormalInspectionList(normalInspectionBean: NormalInspectionBean)
    fun getPointNumber(pointCount:PointCount)
}
