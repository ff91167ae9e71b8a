/*
 * Both checks compare exact text. An empty planType, as on evaluation pages, therefore makes
 * isYear() and isMonth both false.
 */
package com.taldarex.wuye.V2.plan_performance.bean

import java.io.Serializable

/**
 * 计划绩效页面间传递的信息：计划类型（年度/月度，考评页面为空）、组织id与组织名称
 */
class PlanTaskInfo(val planType: String, val orgId: String, val orgName: String = "") : Serializable {

    fun isYear(): Boolean = planType == "年度"

    val isMonth: Boolean
        get() = planType == "月度"
}
