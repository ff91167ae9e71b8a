package com.taldarex.wuye.V3.certificatephoto.util

import android.content.Context
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

/**
 * Pickers shared by the list screens: one list of options, or a date.
 */
object SelectDialogUtil {

    fun <T> initOptionDialog(context: Context, listener: OnOptionsSelectListener): OptionsPickerView<T> {
        return OptionsPickerBuilder(context, listener).build()
    }

    fun choiceTimeDialog(context: Context, listener: OnTimeSelectListener) {
        TimePickerBuilder(context, listener)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .build()
            .show()
    }
}
