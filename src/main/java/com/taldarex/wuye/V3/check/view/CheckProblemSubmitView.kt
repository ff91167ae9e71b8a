/*
 * Callback a view implements to receive the String result of a problem submission.
 */
package com.taldarex.wuye.V3.check.view

import com.taldarex.wuye.Base.BaseView

interface CheckProblemSubmitView : BaseView {
    fun checkProblemSubmit(data: String?)
}
