/*
 * Declares the callbacks a location-point screen receives: lists of inspection and work-bill
 * locations, and a single LocationBaiduPoint result.
 */
package com.taldarex.wuye.V2.person_location.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.person_location.bean.InspectionInfoBean
import com.taldarex.wuye.V2.person_location.bean.LocationBaiduPoint
import com.taldarex.wuye.V2.person_location.bean.WorkBillInfoBean

interface LocationPointView : BaseView {

    fun getInspectionLocation(data: List<InspectionInfoBean>)

    fun getWorkBillLocation(data: List<WorkBillInfoBean>)

    fun getLocationBaiduPoint(data: LocationBaiduPoint)
}
