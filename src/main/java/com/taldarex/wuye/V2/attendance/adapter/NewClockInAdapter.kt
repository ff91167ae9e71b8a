/*
 * Binds each punch-time entry of an attendance day into a row with a progress dot, an on-duty or
 * off-duty title and outcome labels. The live clock-in controls go only on the row at
 * adapterData.clockInIndex, and the update button goes only on the row at
 * adapterData.updateClockInIndex. Those indexes and the time string belong to this adapter's
 * ClockInAdapterData, while the current and update statuses are class-level members of
 * ClockInAdapterData. The refresh methods notify one row with a "time", "status" or "update"
 * payload, and the payload overload of onBindViewHolder applies it to just those views. Button
 * taps are passed on to the current status object.
 */
package com.taldarex.wuye.V2.attendance.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.attendance.bean.GoOutTime
import com.taldarex.wuye.V2.attendance.bean.PunchTimeDetailBean
import com.taldarex.wuye.V2.attendance.util.ClockInAdapterData
import com.taldarex.wuye.V2.attendance.util.getClockInTime
import com.taldarex.wuye.V2.attendance.view.NewClockInView
import com.taldarex.wuye.widget.ClockInButton
import com.taldarex.wuye.widget.ProgressIndicatorView

class NewClockInAdapter(val context: Context) : BaseQuickAdapter<PunchTimeDetailBean, BaseViewHolder>(R.layout.item_new_clock_in_layout) {

    /**
     * The constructor requires the context to implement NewClockInView, since the `as` cast throws
     * otherwise; the reference is used only to send the status broadcast.
     */
    private var newClockInView: NewClockInView? = context as NewClockInView
    /**
     * The data holder keeps a reference back to this adapter.
     */
    var adapterData: ClockInAdapterData = ClockInAdapterData(this)

    override fun convert(helper: BaseViewHolder, item: PunchTimeDetailBean) {

        val indicatorView = helper.getView<ProgressIndicatorView>(R.id.indicator_view)
        val titleView = helper.getView<TextView>(R.id.clock_in_title)
        val clockInButton = helper.getView<ClockInButton>(R.id.clock_in_button)
        val updateButton = helper.getView<TextView>(R.id.update_clock_in_button)
        val promptTv = helper.getView<TextView>(R.id.prompt_tv)
        val clockInTimeTv = helper.getView<TextView>(R.id.clock_in_time_tv)
        val addressLayout = helper.getView<LinearLayout>(R.id.address_layout)
        val addressTv = helper.getView<TextView>(com.taldarex.saas.R.id.address_tv)
        val noClockInLabel = helper.getView<TextView>(R.id.no_clock_in_label)
        val abnormalClockInLabel = helper.getView<TextView>(R.id.abnormal_clock_in_label)
        val workOutSideLabel = helper.getView<TextView>(R.id.work_out_side_label)
        val imageLeft = helper.getView<ImageView>(R.id.image_left)
        val imageRight = helper.getView<ImageView>(R.id.image_right)
        val clockInLayout = helper.getView<LinearLayout>(R.id.clock_in_layout)
        val restartLocationButton = helper.getView<TextView>(R.id.restart_location_button)

        // Each dot gets its own position, the active index and the total count; with 4 entries and
        // clockInIndex 1, the third row receives (2, 1, 4).
        indicatorView.setIndex(helper.adapterPosition)
        indicatorView.setIndicatorIndex(adapterData.clockInIndex)
        indicatorView.setPointSize(data.size)

        titleView.text = "${(if (item.isIsOnduty) "上班" else "下班")}时间${item.time}"

        workOutSideLabel.visibility = if (item.isWorkOutside) View.VISIBLE else View.GONE

        // Each branch sets all five outcome views explicitly, because recycled rows keep the
        // visibility of their previous binding.
        when (item.punchType) {
            "早退", "迟到" -> {
                noClockInLabel.visibility = View.GONE
                clockInLayout.visibility = View.GONE
                clockInTimeTv.visibility = View.VISIBLE
                abnormalClockInLabel.visibility = View.VISIBLE
                addressLayout.visibility = View.VISIBLE

                clockInTimeTv.text = "打卡时间" + item.punchDt.getClockInTime()
                abnormalClockInLabel.text = item.punchType
                addressTv.text = item.punchAddress
            }
            "缺卡" -> {
                abnormalClockInLabel.visibility = View.GONE
                clockInTimeTv.visibility = View.GONE
                addressLayout.visibility = View.GONE
                clockInLayout.visibility = View.GONE

                noClockInLabel.visibility = View.VISIBLE
            }
            "正常" -> {
                abnormalClockInLabel.visibility = View.GONE
                noClockInLabel.visibility = View.GONE
                clockInLayout.visibility = View.GONE

                addressLayout.visibility = View.VISIBLE
                clockInTimeTv.visibility = View.VISIBLE

                clockInTimeTv.text = "打卡时间" + item.punchDt.getClockInTime()
                addressTv.text = item.punchAddress
            }
            else -> {
                clockInTimeTv.visibility = View.GONE
                abnormalClockInLabel.visibility = View.GONE
                noClockInLabel.visibility = View.GONE
                addressLayout.visibility = View.GONE
                clockInLayout.visibility = View.VISIBLE
            }
        }

        // Only the active row keeps the clock-in layout; this check overrides whatever the punch
        // type branch set.
        if (helper.adapterPosition == adapterData.clockInIndex) {
            // When the last row is already punched there is nothing left to clock; with 4 rows,
            // clockInIndex 3 and isIsPunch true, the controls are hidden.
            if (helper.adapterPosition == mData.size - 1 && item.isIsPunch) {
                clockInLayout.visibility = View.GONE
            } else {
                // Child clicks are registered only on the active row, so taps reach the item-child
                // click listener from here alone.
                helper.addOnClickListener(R.id.clock_in_button)
                helper.addOnClickListener(R.id.restart_location_button)
                clockInLayout.visibility = View.VISIBLE
                clockInButton.setClockInStatus(ClockInAdapterData.currentStatus)
                // The status set on the button decides the side icons and whether the relocate
                // button appears.
                clockInButton.getClockInStatus().isSmallViewShow(imageLeft, imageRight, restartLocationButton)

                val currentTimeStr = adapterData.currentTimeStr
                // A blank time is skipped, so the button keeps the time it already shows.
                if (!currentTimeStr.isNullOrBlank()) {
                    clockInButton.setCurrentTime(adapterData.currentTimeStr)
                }
                promptTv.text = ClockInAdapterData.currentStatus.prompt
            }
        } else {
            clockInLayout.visibility = View.GONE
        }

        // On the update row, showUpdateButton alone decides the button's visibility and look.
        if (helper.adapterPosition == adapterData.updateClockInIndex) {
            helper.addOnClickListener(R.id.update_clock_in_button)
            ClockInAdapterData.currentUpdateStatus.showUpdateButton(updateButton)
        } else {
            updateButton.visibility = View.GONE
        }


    }

    /**
     * Moving the clock-in index changes at least two rows and every indicator, so the whole list
     * is rebound.
     */
    fun refreshClockInIndex() {
        notifyDataSetChanged()
    }

    fun refreshTime(){
        notifyItemChanged(adapterData.clockInIndex, "time")
    }



    fun resetClockInStatus() {
        // The broadcast goes out before the active row is redrawn with the new status.
        newClockInView?.sendStatusBroadcast()
        notifyItemChanged(adapterData.clockInIndex, "status")
    }

    fun resetUpdateClockInStatus(){
        notifyItemChanged(adapterData.updateClockInIndex, "update")
    }

    // Payloads only refresh the affected part of the item instead of rebinding it fully
    override fun onBindViewHolder(helper: BaseViewHolder, position: Int, payloads: MutableList<Any>) {

        // With no payload, the base binding runs, which ends in convert.
        if(payloads.isEmpty()){
            onBindViewHolder(helper, position)
        } else {
            val clockInButton = helper.getView<ClockInButton>(R.id.clock_in_button)
            val promptTv = helper.getView<TextView>(R.id.prompt_tv)
            val updateButton = helper.getView<TextView>(R.id.update_clock_in_button)
            val imageLeft = helper.getView<ImageView>(R.id.image_left)
            val imageRight = helper.getView<ImageView>(R.id.image_right)
            val restartLocationButton = helper.getView<TextView>(R.id.restart_location_button)

            // RecyclerView can merge several notifications into one list, so every payload is
            // applied in turn.
            for (payload in payloads){
                if(payload == "time"){
                    clockInButton.refreshTime(adapterData.currentTimeStr)
                } else if(payload == "status"){
                    clockInButton.resetClockInStatus(ClockInAdapterData.currentStatus)
                    clockInButton.getClockInStatus().isSmallViewShow(imageLeft, imageRight, restartLocationButton)
                    promptTv.text = ClockInAdapterData.currentStatus.prompt
                } else if(payload == "update"){
                    ClockInAdapterData.currentUpdateStatus.showUpdateButton(updateButton)
                }
            }

        }

    }

    fun toClockInAction(goOutTime: GoOutTime?) {
        // The status starts an activity for result, so mContext must be an Activity.
        ClockInAdapterData.currentStatus.toClockInAction(mContext as Activity, adapterData, goOutTime)
    }

    fun restartLocation(goOutTime: GoOutTime?){
        ClockInAdapterData.currentStatus.restartLocation(mContext as Activity, adapterData, goOutTime)
    }
}
