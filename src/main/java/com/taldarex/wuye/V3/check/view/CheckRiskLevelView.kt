/*
 * Callback a view implements to receive the list of CheckRiskLevel entries.
 */
package com.taldarex.wuye.V3.check.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V3.check.bean.CheckRiskLevel

interface CheckRiskLevelView : BaseView {
    fun getRiskLevelList(data: List<CheckRiskLevel>)
}
