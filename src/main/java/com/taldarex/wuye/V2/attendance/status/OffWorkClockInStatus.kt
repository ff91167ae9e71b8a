/*
 * A singleton state for an off-work clock-in, with blue colors read once from the app context when
 * the object is first used. Its prompt always reads back the shared address field.
 */
package com.taldarex.wuye.V2.attendance.status

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.app.App

object OffWorkClockInStatus : ClockInStatus() {

    override var mainColor: Int = ActivityCompat.getColor(App.getContext(), R.color.color_0076FF)
    override var bgColor: Int = ActivityCompat.getColor(App.getContext(), R.color.color_EEF5FF)
    override var mainText: String = "下班打卡"
    // The prompt always shows the current address
    override var prompt: String = ""
        get() = address

    /**
     * The left icon and the relocate button are always shown; imageRight keeps its prior
     * visibility.
     */
    override fun isSmallViewShow(imageLeft: ImageView, imageRight: ImageView, restartLocation: TextView) {
        imageLeft.visibility = View.VISIBLE
        imageLeft.setImageResource(R.mipmap.pass_green_icon)
        imageRight.setImageResource(R.mipmap.correct_blue_icon)
        restartLocation.visibility = View.VISIBLE
    }

}
