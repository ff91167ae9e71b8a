/*
 * Score dialog of a task in my evaluation: a score within the point system's range (for example
 * "0-100") and a remark. A blank or out-of-range score is refused with a toast.
 */
package com.taldarex.wuye.V2.plan_performance.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.taldarex.wuye.R
import com.taldarex.wuye.widget.CommonToast

class InputEvaluationScoreDialog(context: Context) : Dialog(context) {

    private var listener: ((String, String) -> Unit)? = null
    /**
     * Range text such as "0-100". It must be set before the first show, because onCreate writes it
     * into the label only once. Later changes still affect validation.
     */
    private var pointSystem = ""
    private var evaluationMode = ""

    fun setEvaluationListener(listener: (score: String, remark: String) -> Unit) {
        this.listener = listener
    }

    fun setPointSystem(pointSystem: String) {
        this.pointSystem = pointSystem
    }

    fun setEvaluationMode(evaluationMode: String) {
        this.evaluationMode = evaluationMode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_input_evaluation_score)
        findViewById<TextView>(R.id.point_system_tv).text = "$evaluationMode 分值范围：$pointSystem"
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btn_sure).setOnClickListener { sure() }
    }

    private fun sure() {
        val score = findViewById<EditText>(R.id.score_et).text.toString().trim()
        val remark = findViewById<EditText>(R.id.remark_et).text.toString().trim()
        if (score.isEmpty()) {
            CommonToast.getInstance("请输入分数!").show()
            return
        }
        val value = score.toFloatOrNull()
        // Splitting "0-100" gives the bounds 0 and 100. Parts that are not numbers are dropped,
        // and unless exactly two numbers remain, no range check is made.
        val range = pointSystem.split("-").mapNotNull { it.trim().toFloatOrNull() }
        // The bounds are inclusive: with "0-100", a score of 100 passes, while 100.5 or text such
        // as "abc" is refused.
        if (value == null || (range.size == 2 && (value < range[0] || value > range[1]))) {
            CommonToast.getInstance("分数须在${pointSystem}之间!").show()
            return
        }
        // The trimmed text is passed on, not the parsed number, so "08" stays "08".
        listener?.invoke(score, remark)
        // Cleared so that the same dialog shows empty fields when it is opened again.
        findViewById<EditText>(R.id.score_et).setText("")
        findViewById<EditText>(R.id.remark_et).setText("")
        dismiss()
    }
}
