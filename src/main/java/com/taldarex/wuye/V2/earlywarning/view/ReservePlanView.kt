/*
 * Callback through which QueryStatisticsPresenter delivers the list of reserve plans.
 */
package com.taldarex.wuye.V2.earlywarning.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.earlywarning.bean.ReservePlanBean

interface ReservePlanView:BaseView {
    fun getPlanList(t:List<ReservePlanBean>)
}
