/*
 * Callback a view implements to receive the String result of starting a check record.
 */
package com.taldarex.wuye.V3.check.view

import com.taldarex.wuye.Base.BaseView

interface CheckRecordStartView : BaseView {
    fun startCheckRecordResult(data: String)
}
