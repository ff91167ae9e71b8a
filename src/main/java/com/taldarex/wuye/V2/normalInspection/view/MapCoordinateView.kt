/*
 * Callback that delivers map coordinate points; the list may be null.
 */
package com.taldarex.wuye.V2.normalInspection.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionLatLng

interface MapCoordinateView:BaseView {
    fun getMapCoordinateData(data: List<NormalInspectionLatLng>?)
}
