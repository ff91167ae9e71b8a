/*
 * Provides a custom time-range filter made of start and end text views. initFilterCondition must
 * run first, because every other method uses the lateinit views it sets. Tapping either field
 * opens SelectTimeActivity for a result. The chosen range arrives through putData, which fills
 * both fields and reports the change to filterConditionChange. The current range can be read as a
 * FilterTime or as a parameter map.
 */
package com.taldarex.wuye.sas.quality.filter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.taldarex.wuye.Personal.SelectTimeActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.widget.CommonToast

class CustomTimeFilterCondition(val activity: Activity) :
    FilterCondition<FilterTime, FilterTime>() {
    override var name = "自定义时间"
    private lateinit var contentView: View
    private lateinit var startTimeTv: TextView
    private lateinit var endTimeTv: TextView

    override fun initFilterCondition(): View {
        contentView = LayoutInflater.from(activity)
            .inflate(R.layout.custom_time_filter_condtion_layout, null)
        contentView.findViewById<TextView>(com.taldarex.saas.R.id.name_tv).text = name
        startTimeTv = contentView.findViewById(com.taldarex.saas.R.id.start_time_tv)
        endTimeTv = contentView.findViewById(com.taldarex.saas.R.id.end_time_tv)
        // Both fields open the same picker, so one pick sets the start and the end together
        // through putData.
        startTimeTv.setOnClickListener { choiceTime() }
        endTimeTv.setOnClickListener { choiceTime() }
        return contentView
    }

    override fun putData(data: FilterTime) {
        startTimeTv.text = data.startTime
        endTimeTv.text = data.endTime
        filterConditionChange?.change(data)
    }

    /**
     * Clearing the fields here does not notify filterConditionChange, unlike putData.
     */
    override fun resetFilterCondition() {
        startTimeTv.text = ""
        endTimeTv.text = ""
    }

    /**
     * The raw text is returned even when it is blank, so callers get empty strings after a reset.
     */
    override fun getFilterContent(): FilterTime {
        val startTime = startTimeTv.text.toString()
        val endTime = endTimeTv.text.toString()
        return FilterTime(startTime, endTime)
    }

    override fun mapFilterContent(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        val startTime = startTimeTv.text.toString()
        val endTime = endTimeTv.text.toString()
        // The keys are added only when both times are present. With a start time but an empty end,
        // the map stays empty and no time filter is sent.
        if (startTime.isNotBlank() && endTime.isNotBlank()) {
            map["startTime"] = startTime
            map["endTime"] = endTime
        }
        return map
    }

    private fun choiceTime() {
        // Without a network connection, the picker is not opened and only a toast is shown.
        if (Utils.isNetConnect(activity)) {
            val intent = Intent(activity, SelectTimeActivity::class.java)
            // Request code for the time picker result
            activity.startActivityForResult(intent, 10001)
        } else {
            CommonToast.getInstance("当前没有网络").show()
        }
    }
}
