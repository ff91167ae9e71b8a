/*
 * A singleton state for a late clock-in, with orange colors read once from the app context when
 * the object is first used. Its prompt always reads back the shared address field.
 */
package com.taldarex.wuye.V2.attendance.status

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.app.App

object BeLateClockInStatus : ClockInStatus() {

    override var mainColor: Int = ActivityCompat.getColor(App.getContext(), R.color.color_ff8f1f)
    override var bgColor: Int = ActivityCompat.getColor(App.getContext(), R.color.color_FFF2E5)
    override var mainText: String = "迟到打卡"
    // The prompt always shows the current address
    override var prompt: String = ""
        get() = address

    /**
     * imageRight's visibility is not set here, so it keeps whatever value it had before.
     */
    override fun isSmallViewShow(imageLeft: ImageView, imageRight: ImageView, restartLocation: TextView) {
        imageLeft.visibility = View.VISIBLE
        imageLeft.setImageResource(R.mipmap.pass_green_icon)
        imageRight.setImageResource(R.mipmap.correct_blue_icon)
        restartLocation.visibility = View.VISIBLE
    }

}
