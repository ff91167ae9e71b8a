/*
 * Callback a view implements to receive a loaded CheckProblemDetail.
 */
package com.taldarex.wuye.V3.check.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V3.check.bean.CheckProblemDetail

interface CheckProblemDetailView : BaseView {
    fun getCheckProblemDetail(checkProblemDetail: CheckProblemDetail)
}
