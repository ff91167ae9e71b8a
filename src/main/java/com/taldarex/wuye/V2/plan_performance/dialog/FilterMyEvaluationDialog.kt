/*
 * Filter of my evaluation lists: evaluation type (全部/年度/月度) with the current year and month,
 * and, outside "我的考评", the evaluation mode.
 */
package com.taldarex.wuye.V2.plan_performance.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.taldarex.wuye.R
import java.util.Date

class FilterMyEvaluationDialog(context: Context) : Dialog(context) {

    /**
     * Receives method, type and time, in that order. With no listener set, confirming only closes
     * the dialog.
     */
    private var listener: ((String, String, Date) -> Unit)? = null
    /**
     * Kept so the choice can be made before the dialog is first shown. onCreate applies it once
     * the layout exists.
     */
    private var showEvaluationMethodLayout = true

    fun setFilterMyEvaluationListener(listener: (method: String, type: String, time: Date) -> Unit) {
        this.listener = listener
    }

    fun setShowEvaluationMethodLayout(show: Boolean) {
        showEvaluationMethodLayout = show
        // Before onCreate has set the layout, the lookup finds nothing, so only the flag changes.
        findViewById<LinearLayout>(R.id.evaluation_method_layout)?.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_filter_my_evaluation)
        setShowEvaluationMethodLayout(showEvaluationMethodLayout)
        findViewById<TextView>(R.id.btn_sure).setOnClickListener {
            val method = checkedText(R.id.evaluation_method_group)
            val type = checkedText(R.id.evaluation_type_group)
            // The time is always the moment of confirming, not anything picked in the dialog.
            listener?.invoke(method, type, Date())
            dismiss()
        }
    }

    private fun checkedText(groupId: Int): String {
        val group = findViewById<RadioGroup>(groupId)
        // With no button checked, the id is -1, the lookup returns null and the result is "全部". A
        // hidden method group still reports its checked text.
        return findViewById<RadioButton>(group.checkedRadioButtonId)?.text?.toString() ?: "全部"
    }
}
