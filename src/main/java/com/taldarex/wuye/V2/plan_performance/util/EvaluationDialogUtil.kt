/*
 * Window sizing shared by the app's filter and form dialogs.
 */
package com.taldarex.wuye.V2.plan_performance.util

import android.view.Window

class EvaluationDialogUtil {

    /**
     * The dialog takes 85% of the screen's width; its height follows its content.
     */
    fun resetWindowWidth(window: Window) {
        val params = window.attributes
        params.width = (window.context.resources.displayMetrics.widthPixels * 0.85).toInt()
        window.attributes = params
    }
}
