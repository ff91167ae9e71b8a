/*
 * Sealed pair of button states; each applies its visibility to a TextView and carries a prompt
 * that can be replaced.
 */
package com.taldarex.wuye.V2.attendance.status

import android.widget.TextView

/**
 * 更新打卡按钮的状态：显示或隐藏
 */
sealed class UpdateClockInStatus {
    var prompt: String = ""

    /**
     * Both states are singleton objects, so a new prompt replaces the earlier one for every holder
     * of that state.
     */
    fun resetPrompt(prompt: String): UpdateClockInStatus {
        this.prompt = prompt
        return this
    }

    abstract fun showUpdateButton(updateButton: TextView)
}
