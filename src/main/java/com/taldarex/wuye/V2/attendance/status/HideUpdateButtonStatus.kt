/*
 * Singleton state that hides the update-clock-in button by setting it GONE, so it takes no layout
 * space.
 */
package com.taldarex.wuye.V2.attendance.status

import android.view.View
import android.widget.TextView

/**
 * 隐藏更新打卡按钮
 */
object HideUpdateButtonStatus : UpdateClockInStatus() {
    override fun showUpdateButton(updateButton: TextView) {
        updateButton.visibility = View.GONE
    }
}
