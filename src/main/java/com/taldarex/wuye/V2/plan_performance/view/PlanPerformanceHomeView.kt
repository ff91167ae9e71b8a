/*
 * Home-screen callbacks receiving a plan count bean, an organization tree bean and a list of
 * permission strings.
 */
package com.taldarex.wuye.V2.plan_performance.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.plan_performance.bean.MyPlanCountBean
import com.taldarex.wuye.V2.works.work_order.bean.OrganizationTreeBean

interface PlanPerformanceHomeView : BaseView {
    fun myTaskStatistics2(data: MyPlanCountBean)
    fun getFirstOrg(organizeBean: OrganizationTreeBean)
    //查询我的功能权限
    fun queryMyButtonAuthority(data:List<String>)
}
