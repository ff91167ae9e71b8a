/*
 * Callback a view implements to receive the list of CheckProblemType entries.
 */
package com.taldarex.wuye.V3.check.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V3.check.bean.CheckProblemType

interface CheckProblemTypeView : BaseView {
    fun getProblemTypeList(data: List<CheckProblemType>)
}
