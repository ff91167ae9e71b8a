/*
 * Singleton state that sets the update-clock-in button VISIBLE; its prompt text lives in the
 * shared base class.
 */
package com.taldarex.wuye.V2.attendance.status

import android.view.View
import android.widget.TextView

/**
 * 显示更新打卡按钮
 */
object ShowUpdateButtonStatus : UpdateClockInStatus() {
    override fun showUpdateButton(updateButton: TextView) {
        updateButton.visibility = View.VISIBLE
    }
}
