/*
 * Receives the nullable reply string of a patchCard request.
 */
package com.taldarex.wuye.V2.attendance.view

import com.taldarex.wuye.Base.BaseView

interface PatchCardView : BaseView {
    fun patchCard(result: String?)
}
