/*
 * A singleton out-of-office off-work state that extends OutWorkClockInStatus, with green colors
 * read once from the app context. Its prompt reads back the shared address field.
 */
package com.taldarex.wuye.V2.attendance.status

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.app.App

object OutOffWorkClockInStatus : OutWorkClockInStatus(){

    override var mainColor: Int = ActivityCompat.getColor(App.getContext(), R.color.color_59C261)
    override var bgColor: Int = ActivityCompat.getColor(App.getContext(), R.color.color_EBF8EC)
    override var mainText: String = "外勤下班"
    // The prompt always shows the current address
    override var prompt: String = ""
        get() = address

    /**
     * The left icon and the relocate button are always made visible; imageRight keeps its earlier
     * visibility.
     */
    override fun isSmallViewShow(imageLeft: ImageView, imageRight: ImageView, restartLocation: TextView) {
        imageLeft.visibility = View.VISIBLE
        imageLeft.setImageResource(R.mipmap.pass_green_icon)
        imageRight.setImageResource(R.mipmap.correct_blue_icon)
        restartLocation.visibility = View.VISIBLE
    }
}
