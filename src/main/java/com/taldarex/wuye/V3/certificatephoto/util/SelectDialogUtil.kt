package com.taldarex.wuye.V3.certificatephoto.util

import android.content.Context
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar

/**
 * 选择框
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
        timePickerView.setDate(selected)
        timePickerView.show()
    }
}
