/*
 * Callback a view implements to receive a loaded CheckContentDetail.
 */
package com.taldarex.wuye.V3.check.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V3.check.bean.CheckContentDetail

interface CheckContentDetailView : BaseView {
    fun getCheckContentDetail(checkContentDetail: CheckContentDetail)
}
