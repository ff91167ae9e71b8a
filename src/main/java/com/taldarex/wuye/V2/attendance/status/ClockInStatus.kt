/*
 * Base of the clock-in states. Each subtype supplies colors, button text, a prompt, and which
 * small icons and relocate button appear. By default, both the clock-in tap and the relocate tap
 * open NewClockInActionActivity for a result. The current detail bean, clock-in index, normal flag
 * and go-out time are passed along with it.
 */
package com.taldarex.wuye.V2.attendance.status

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.taldarex.wuye.V2.attendance.activity.NewClockInActionActivity
import com.taldarex.wuye.V2.attendance.bean.GoOutTime
import com.taldarex.wuye.V2.attendance.util.ClockInAdapterData
import com.taldarex.wuye.config.Constants
import java.io.Serializable

sealed class ClockInStatus : Serializable {

    open var mainColor: Int = 0
    open var bgColor: Int = 0
    open var mainText: String = ""
    open var prompt: String = ""
    /**
     * The subtypes shown return this field from their prompt getter, so it must be set before the
     * prompt is read.
     */
    open var address: String = ""

    abstract fun isSmallViewShow(imageLeft: ImageView, imageRight: ImageView, restartLocation: TextView)
    /**
     * Returns the same instance so calls can be chained; for subtypes whose prompt getter returns
     * address, the stored value is not what is read back.
     */
    fun resetPrompt(prompt: String): ClockInStatus {
        this.prompt = prompt
        return this
    }
    open fun toClockInAction(context: Activity, data: ClockInAdapterData, goOutTime: GoOutTime?) {
        toNextPage(context, data, goOutTime)
    }

    open fun restartLocation(context: Activity, data: ClockInAdapterData, goOutTime: GoOutTime?){
        toNextPage(context, data, goOutTime)
    }

    /**
     * The result comes back to the activity's onActivityResult under
     * Constants.REQUEST_CLOCK_IN_ACTION; a null bean or go-out time is put as a null extra.
     */
    private fun toNextPage(context: Activity, data: ClockInAdapterData, goOutTime: GoOutTime?){
        context.startActivityForResult(Intent(context, NewClockInActionActivity::class.java)
                .apply {
                    putExtra("clockInDetailBean", data.detailBean as Serializable?)
                    putExtra("clockInIndex", data.clockInIndex)
                    putExtra("isNormalClockIn", data.isNormalClockIn)
                    putExtra("goOutTime", goOutTime as Serializable?)
                }, Constants.REQUEST_CLOCK_IN_ACTION)
    }
}
