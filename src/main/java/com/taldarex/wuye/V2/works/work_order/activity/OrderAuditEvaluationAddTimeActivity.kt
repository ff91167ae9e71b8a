/*
 * Handles three work-order actions on one form, chosen by the "action" extra: "审核", "评价", or any
 * other value, which is handled as supervision. initView reads the detail bean and the action,
 * shows the audit and extra-time blocks only for 审核 and the rating only for 评价, and wires the
 * buttons. save builds a map with the bill ids and the fields for that action, then passes it with
 * the photo list to WorkOrderOperationPresenter. The presenter answers through one of the three
 * view callbacks, and each of them ends in done. Dictation first stores a target field, then
 * requests recording permission, and appends the final recognised text once permission is granted.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.taldarex.wuye.Utils.FileUtil
import com.taldarex.wuye.Utils.XunFeiUtils
import com.taldarex.wuye.permission.PermissionConstant
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderOperationModel
import com.taldarex.wuye.V2.works.work_order.presenter.WorkOrderOperationPresenter
import com.taldarex.wuye.V2.works.work_order.util.PhotoGrid
import com.taldarex.wuye.V2.works.work_order.view.AuditBillView
import com.taldarex.wuye.V2.works.work_order.view.EvaluationBillView
import com.taldarex.wuye.V2.works.work_order.view.SuperviseBillView
import com.taldarex.wuye.databinding.ActivityWorkOrderExamineBinding
import com.taldarex.wuye.widget.CommonToast

/**
 * 审核 / 评价 / 督办（extra workOrderDetailBean，action）：审核选通过与否并可追加工时，评价打分，
 * 三者都写说明、可拍照片（最多 8 张）；成功后以 RESULT_OK 返回。
 */
class OrderAuditEvaluationAddTimeActivity : BaseViewBindActivity<ActivityWorkOrderExamineBinding, WorkOrderOperationPresenter>(),
    AuditBillView, EvaluationBillView, SuperviseBillView {
    /** 语音听写的结果追加到这一栏 */
    private var voiceTarget: EditText? = null
    /**
     * Assigned in initView by casting the intent extra; the cast throws if the extra is missing or
     * of another type, so callers must always supply it.
     */
    private lateinit var workOrderDetailBean: WorkOrderDetailBean
    private lateinit var photos: PhotoGrid
    /**
     * Stays empty if the extra is absent, and an empty or unknown value takes the supervise branch
     * in save.
     */
    private var action = ""

    override fun getmViewBinding(): ActivityWorkOrderExamineBinding = ActivityWorkOrderExamineBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = WorkOrderOperationPresenter()
        mPresenter.initPresenter(WorkOrderOperationModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        workOrderDetailBean = intent.getSerializableExtra("workOrderDetailBean") as WorkOrderDetailBean
        action = intent.getStringExtra("action") ?: ""
        mViewBinding.mTitleLayout.setContentTitle(action)
        mViewBinding.infoTitleTv.text = action + "说明"
        // The pass/fail choice and the extra duration are visible only for 审核, and save reads them
        // only in that branch.
        mViewBinding.auditLayout.visibility = if (action == "审核") View.VISIBLE else View.GONE
        mViewBinding.addTimeLayout.visibility = if (action == "审核") View.VISIBLE else View.GONE
        mViewBinding.evaluateLayout.visibility = if (action == "评价") View.VISIBLE else View.GONE
        // Built once the binding exists; onActivityResult, save and done all use it, so they
        // depend on initView having run first.
        photos = PhotoGrid(this, mViewBinding.mRecyclerView)
        mViewBinding.soundRecordingExplain.setOnClickListener { dictate(mViewBinding.explainInfo) }
        mViewBinding.btnCancel.setOnClickListener { finish() }
        mViewBinding.btnSave.setOnClickListener { save() }
    }

    private fun save() {
        val explain = mViewBinding.explainInfo.text.toString()
        val params = HashMap<String, Any>()
        params["billId"] = workOrderDetailBean.id
        // The map holds non-null values, so a missing billDetailId is sent as an empty string.
        params["billDetailId"] = workOrderDetailBean.billDetailId ?: ""
        when (action) {
            "审核" -> {
                // Any checked id other than radio_yes counts as a rejection, including no
                // selection (-1).
                val pass = mViewBinding.radioGroup.checkedRadioButtonId == R.id.radio_yes
                // An explanation is required only when rejecting; a pass may go out with an empty
                // opinion.
                if (!pass && explain.isBlank()) {
                    CommonToast.getInstance("请填写审核说明").show()
                    return
                }
                params["auditResult"] = pass
                params["auditOpinion"] = explain
                // Sent as the raw text, which may be empty; no numeric check happens here.
                params["addDuration"] = mViewBinding.addDurationTv.text.toString()
                mPresenter.auditBill(photos.picList, params)
            }
            "评价" -> {
                val score = mViewBinding.evaluateRating.rating
                // A rating of 0 means nothing was chosen and blocks submission; a 3.5-star choice
                // is sent as 3.5f.
                if (score <= 0f) {
                    CommonToast.getInstance("请评分").show()
                    return
                }
                params["evaluateScore"] = score
                params["evaluateContent"] = explain
                mPresenter.evaluationBill(photos.picList, params)
            }
            else -> {
                if (explain.isBlank()) {
                    CommonToast.getInstance("请填写督办说明").show()
                    return
                }
                params["superviseContent"] = explain
                mPresenter.superviseBill(photos.picList, params)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes reach the grid; the returned Intent is not passed on.
        photos.onPhotoResult(requestCode, resultCode)
    }

    /**
     * Shared success path: show the toast, delete the local photo files in picList, report
     * RESULT_OK and close.
     */
    private fun done(message: String) {
        CommonToast.getInstance(message).show()
        FileUtil.deleteFiles(photos.picList)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The server message is ignored, and each action shows its own fixed toast.
     */
    override fun auditBill(message: String?) = done("审核成功")

    override fun evaluationBill(message: String?) = done("评价成功")

    override fun superviseBill(message: String?) = done("督办成功")

    /**
     * The target is stored first, because the permission callback arrives later and does not say
     * which field to fill.
     */
    private fun dictate(target: EditText) {
        voiceTarget = target
        mPermissionRequest.requestPermission(PermissionConstant.getRECORD_AUDIO(), "录音")
    }

    override fun onPermissionsAllow(requestCode: String) {
        // Only the request tagged "录音" by dictate starts dictation.
        if (requestCode == "录音") {
            XunFeiUtils.getInstance().getXunFeiResult(this) { result, isLast ->
                voiceTarget?.let { if (isLast) it.setText(it.text.toString() + result) }
            }
        }
    }
}
