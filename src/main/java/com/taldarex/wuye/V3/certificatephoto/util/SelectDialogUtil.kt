/*
 * Builds pickers from the pickerview library. One is a date-time picker bounded to a range and
 * opened at a given value, one is a bare options picker that the caller fills and shows, and one
 * is a year-month-day picker shown at once.
 */
package com.taldarex.wuye.V3.certificatephoto.util

import android.content.Context
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import java.util.Calendar

/**
 * 选择框：一列选项，或日期时间
 */
object SelectDialogUtil {

    /**
     * 时间选择：可选范围 start..end，打开时停在 selected；type 为年月日时分秒各列是否显示
     */
    @JvmStatic
    fun choiceTime(context: Context, start: Calendar, end: Calendar, selected: Calendar, type: BooleanArray, listener: OnTimeSelectListener) {
        val timePickerView = TimePickerBuilder(context, listener)
            .setType(type)
            .setRangDate(start, end)
            .build()
        // Calling setDate after build makes the picker open at selected rather than at its
        // default.
        timePickerView.setDate(selected)
        timePickerView.show()
    }

    fun <T> initOptionDialog(context: Context, listener: OnOptionsSelectListener): OptionsPickerView<T> {
        return OptionsPickerBuilder(context, listener).build()
    }

    fun choiceTimeDialog(context: Context, listener: OnTimeSelectListener) {
        // The flags show year, month and day only; no range or start date is set.
        TimePickerBuilder(context, listener)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .build()
            .show()
    }
}
