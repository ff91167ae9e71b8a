/*
 * Singleton clock-in state for an on-time field-work start ("外勤上班"). It supplies its own colours
 * and label, and it shows the left pass icon and the restart-location text. Its colours are
 * resolved once from the App context when the object is first initialised.
 */
package com.taldarex.wuye.V2.attendance.status

import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.app.App

object OutStartWorkClockInStatus : OutWorkClockInStatus() {
    override var mainColor = ActivityCompat.getColor(App.getContext(), R.color.color_59C261)
    override var bgColor = ActivityCompat.getColor(App.getContext(), R.color.color_EBF8EC)
    override var mainText = "外勤上班"
    /**
     * Reads return the inherited address. The setter writes a backing field that this getter never
     * reads.
     */
    override var prompt: String = ""
        get() = address
        set(value) {
            field = value
        }

    override fun isSmallViewShow(
        imageLeft: ImageView,
        imageRight: ImageView,
        restartLocation: TextView
    ) {
        imageLeft.visibility = VISIBLE
        imageLeft.setImageResource(R.mipmap.pass_green_icon)
        imageRight.setImageResource(R.mipmap.correct_blue_icon)
        restartLocation.visibility = VISIBLE
    }
}
