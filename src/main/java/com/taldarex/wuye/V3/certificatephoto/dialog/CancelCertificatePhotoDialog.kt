/*
 * Shows a non-cancelable form for cancelling a certificate photo record, with the user's name, a
 * date that defaults to today and can be changed through a date picker, and a required
 * explanation. Callers use show(itemId) so the record id and default date are set. Android runs
 * onCreate during the first show, which is when the views are bound. Confirm checks both fields,
 * dismisses, then hands the id, date and explanation to deleteListener.
 */
package com.taldarex.wuye.V3.certificatephoto.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.attendance.listener.RepeatFilterClickListener
import com.taldarex.wuye.V2.plan_performance.util.EvaluationDialogUtil
import com.taldarex.wuye.V3.certificatephoto.util.SelectDialogUtil
import com.taldarex.wuye.widget.CommonToast
import java.text.SimpleDateFormat
import java.util.Locale

class CancelCertificatePhotoDialog(val mContext: Context) : AlertDialog(mContext, R.style.my_dialog_style), View.OnClickListener {

    private lateinit var timeTv: TextView

    private lateinit var explainTextView: TextView

    /**
     * Empty until show(itemId) runs, then passed unchanged as the first argument of
     * deleteListener.
     */
    private var cancelId = ""

    private val evaluationDialogUtil = EvaluationDialogUtil()

    /**
     * Receives (cancelId, date text, trimmed explanation) only after both checks pass; if null,
     * confirm just closes the dialog.
     */
    var deleteListener: ((String, String, String) -> Unit)? = null

    /**
     * Formats picked dates as a four-digit year, two-digit month and two-digit day joined by
     * hyphens.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(context).inflate(R.layout.cancel_certificate_photo_layout, null)
        initView(contentView)
        setCancelable(false)
        setContentView(contentView)
        // window is non-null once onCreate runs. These calls set the width and the rounded white
        // background.
        evaluationDialogUtil.resetWindowWidth(window!!)
        window!!.setBackgroundDrawableResource(R.drawable.shape_fill_ffffff_24)
        // Clearing these flags lets the explanation field take focus so the keyboard can open, and
        // SOFT_INPUT_STATE_VISIBLE asks for it to be shown.
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    fun initView(contentView: View) {
        val closeBtn: ImageView = contentView.findViewById(R.id.btn_close)
        val newNameTv: TextView = contentView.findViewById(R.id.username_tv)
        val btnSelectTime: LinearLayout = contentView.findViewById(com.taldarex.saas.R.id.btn_select_time)
        val cancelTv: TextView = contentView.findViewById(R.id.btn_cancel)
        val confirmTv: TextView = contentView.findViewById(com.taldarex.saas.R.id.btn_confirm)
        timeTv = contentView.findViewById(com.taldarex.saas.R.id.time_tv)
        explainTextView = contentView.findViewById(com.taldarex.saas.R.id.explain_tv)
        closeBtn.setOnClickListener(this)
        confirmTv.setOnClickListener(this)
        cancelTv.setOnClickListener(this)
        newNameTv.text = UserInfoUtil.getInstance().name
        btnSelectTime.setOnClickListener(object : RepeatFilterClickListener() {
            override fun _onClick(view: View?) {
                // The picker's second callback argument is ignored; only the date is formatted
                // into timeTv.
                SelectDialogUtil.choiceTimeDialog(mContext) { date, _ ->
                    timeTv.text = simpleDateFormat.format(date)
                }
            }
        })
    }

    fun show(itemId: String) {
        // super.show() must come first because the first show triggers onCreate, which assigns
        // timeTv; touching it earlier would fail on an uninitialized lateinit. Each call resets
        // the date text from Utils.getCurrentDate(), replacing any earlier pick.
        super.show()
        cancelId = itemId
        timeTv.text = Utils.getCurrentDate()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_close -> {
                dismiss()
            }
            R.id.btn_cancel -> {
                dismiss()
            }
            com.taldarex.saas.R.id.btn_confirm -> {
                val time = timeTv.text.toString()
                // The explanation is trimmed, so whitespace-only input counts as blank; the date
                // is not trimmed. Either failed check shows a toast and keeps the dialog open.
                val explain = explainTextView.text.toString().trim()
                if (time.isNullOrBlank()) {
                    CommonToast.getInstance("请选择注销时间!").show()
                    return
                }
                if (explain.isNullOrBlank()) {
                    CommonToast.getInstance("请输入注销说明!").show()
                    return
                }
                // The dialog closes before the listener runs, and nothing is sent when a check
                // fails.
                dismiss()
                deleteListener?.invoke(cancelId, time, explain)
            }
        }
    }
}
