/*
 * Singleton state that StatusUtil returns when clocking in is refused, such as outside the
 * earliest or latest time window. Tapping it only shows the prompt as a toast. Its small view
 * hides the left icon and swaps in a warning icon.
 */
package com.taldarex.wuye.V2.attendance.status

import android.app.Activity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.app.App
import com.taldarex.wuye.V2.attendance.bean.GoOutTime
import com.taldarex.wuye.V2.attendance.util.ClockInAdapterData
import com.taldarex.wuye.widget.CommonToast

/**
 * 无法打卡
 */
object UnableClockInStatus : ClockInStatus() {
    override var mainColor = ActivityCompat.getColor(App.getContext(), R.color.color_727171)
    override var bgColor = ActivityCompat.getColor(App.getContext(), R.color.color_EEEEEE)
    override var mainText = "无法打卡"

    /**
     * Performs no clock-in, and a null or blank prompt shows nothing at all.
     */
    override fun toClockInAction(context: Activity, dataUtil: ClockInAdapterData, goOutTime: GoOutTime?) {
        if (!prompt.isNullOrBlank()) {
            CommonToast.getInstance(prompt).show()
        }
    }

    override fun isSmallViewShow(imageLeft: ImageView, imageRight: ImageView, restartLocation: TextView) {
        imageLeft.visibility = GONE
        imageRight.setImageResource(R.mipmap.warning_yellow_icon)
        restartLocation.visibility = GONE
        // The restart-location text stays hidden only when the prompt contains the
        // location-permission-denied text; it is shown for every other prompt.
        if (prompt.contains("定位权限被禁止")){
            restartLocation.visibility = GONE
        }else{
            restartLocation.visibility = VISIBLE
        }
    }
}
