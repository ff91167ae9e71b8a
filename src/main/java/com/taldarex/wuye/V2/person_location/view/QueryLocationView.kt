/*
 * Callback that receives a list of LocationPersonPoint results.
 */
package com.taldarex.wuye.V2.person_location.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.person_location.bean.LocationPersonPoint

interface QueryLocationView : BaseView {
    fun queryLocation(data: MutableList<LocationPersonPoint>?)
}
