/*
 * Decides how to place a call. With two non-blank numbers it shows a choice dialog, with one it
 * dials that number directly, and with none it shows a toast. One dialog fragment is reused for
 * each helper, and each call to telephone replaces its list.
 */
package com.taldarex.wuye.sas.quality.dialog

import androidx.fragment.app.FragmentActivity

import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.widget.CommonToast

class TelephoneHelper(val activity: FragmentActivity) {
    private val radioDialogFragment = RadioDialogFragment<String>().apply {
        title = "拨打电话"
        // The chosen number string goes straight to the dialer helper with this activity.
        radioConfirmListener = { Utils.telephone(this@TelephoneHelper.activity, it) }
    }

    fun telephone(phone: String?, workPhone: String?) {
        if (!phone.isNullOrBlank() && !workPhone.isNullOrBlank()) {
            radioDialogFragment.apply {
                // The numbers are listed with phone first, so phone is the one checked when the
                // dialog opens.
                putData(mutableListOf(phone!!, workPhone!!))
                show(this@TelephoneHelper.activity.supportFragmentManager, "radioDialog")
            }
        } else if (!phone.isNullOrBlank()) {
            Utils.telephone(activity, phone)
        } else if (!workPhone.isNullOrBlank()) {
            Utils.telephone(activity, workPhone)
        } else CommonToast.getInstance("联系电话为空").apply {
            show()
        }
    }
}
