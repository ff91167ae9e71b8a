package com.taldarex.wuye.Utils

import android.app.Activity
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date picking for the statistics screens: one day, a week (the Monday-to-Sunday week of the day
 * picked), a month or a year, and the first and last day ("yyyy-MM-dd") of each range.
 */
class TimePickerUtil {

    val timeSdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /** type: year, month, day, hour, minute, second, as the picker takes it. */
    fun showTimePicker(
        activity: Activity,
        anchor: TextView,
        onPicked: (Date) -> Unit,
        type: BooleanArray = booleanArrayOf(true, true, true, false, false, false)
    ) {
        TimePickerBuilder(activity) { date, _ -> onPicked(date) }.setType(type).build().show(anchor)
    }

    fun showWeekTimePicker(activity: Activity, anchor: TextView, onPicked: (Date, Date) -> Unit) {
        showTimePicker(activity, anchor, { date ->
            val range = getRangeByWeek(date)
            onPicked(timeSdf.parse(range[0])!!, timeSdf.parse(range[1])!!)
        })
    }

    fun getRangeByWeek(date: Date): Array<String> {
        val c = Calendar.getInstance()
        c.time = date
        // Monday starts the week: Sunday belongs to the week before it
        val back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7
        c.add(Calendar.DAY_OF_MONTH, -back)
        val start = timeSdf.format(c.time)
        c.add(Calendar.DAY_OF_MONTH, 6)
        return arrayOf(start, timeSdf.format(c.time))
    }

    fun getRangeByMonth(date: Date): Array<String> {
        val c = Calendar.getInstance()
        c.time = date
        c.set(Calendar.DAY_OF_MONTH, 1)
        val start = timeSdf.format(c.time)
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH))
        return arrayOf(start, timeSdf.format(c.time))
    }

    fun getRangeByYear(date: Date): Array<String> {
        val c = Calendar.getInstance()
        c.time = date
        val year = c.get(Calendar.YEAR)
        return arrayOf("$year-01-01", "$year-12-31")
    }
}
