/*
 * Callbacks a detail screen implements: one for the inspection detail, one for its point list and
 * one for user details, each invoked on its own.
 */
package com.taldarex.wuye.V2.normalInspection.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.login.bean.UserDetail
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionDetail
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionPoint

interface NormalInspectionDetailView:BaseView {
    fun getNormalInspectionDetail(data: NormalInspectionDetail)
    fun getInspectionPointList(points: MutableList<NormalInspectionPoint>)
    fun getUserDetail(data: UserDetail)
}
