/*
 * Callback for a delay application screen; delay receives the nullable reply string.
 */
package com.taldarex.wuye.V2.attendance.view

import com.taldarex.wuye.Base.BaseView

interface ApplyDelayView : BaseView {
    fun delay(result: String?)
}
