/*
 * Lets the user pick a start day and an end day with a date picker and returns them to the caller.
 * Tapping either text opens the picker and writes the chosen day into that text. The confirm
 * button checks both and finishes with RESULT_OK and the extras start and end. Empty or reversed
 * choices show a toast and keep the screen open.
 */
package com.taldarex.wuye.Personal

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.widget.CommonToast

/**
 * Picks a custom time range (name-only screen): a start and an end day, returned as the result
 * extras "start" and "end" (yyyy-MM-dd).
 */
class SelectTimeActivity : BaseActivity<BasePresenter<*, *>>() {

    override fun getLayoutId(): Int = R.layout.activity_select_time

    override fun initView() {
        val startTv = findViewById<TextView>(R.id.select_start_tv)
        val endTv = findViewById<TextView>(R.id.select_end_tv)
        startTv.setOnClickListener { pick(startTv) }
        endTv.setOnClickListener { pick(endTv) }
        findViewById<TextView>(R.id.select_time_confirm).setOnClickListener {
            val start = startTv.text.toString()
            val end = endTv.text.toString()
            if (start.isEmpty() || end.isEmpty()) {
                CommonToast.getInstance("请选择开始和结束时间").show()
            } else if (start > end) {
                CommonToast.getInstance("开始时间不能晚于结束时间").show()
            } else {
                setResult(Activity.RESULT_OK, Intent().putExtra("start", start).putExtra("end", end))
                finish()
            }
        }
    }

    private fun pick(target: TextView) {
        // The type flags turn on year, month and day and turn off hour, minute and second.
        TimePickerBuilder(this) { date, _ -> target.text = Utils.ymdLongParseString(date.time) }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .build()
            .show()
    }
}
