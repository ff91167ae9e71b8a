/*
 * Records a return visit for one work order. initData asks the presenter for the dictionary
 * "回访失败原因". getDictionaryList stores the entries in failReasons and loads them into a lazily built
 * picker, and picking a row writes its dictValue into the fail-reason field. The result radio
 * group switches between the three success ratings and the fail-reason row. save checks the way,
 * the result and, on failure, the reason, then sends a JSON string through visitBill, whose
 * callback closes with RESULT_OK. Dictation stores the target field, requests recording permission
 * and appends the final recognised text.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.google.gson.JsonObject
import android.widget.EditText
import com.taldarex.wuye.Utils.XunFeiUtils
import com.taldarex.wuye.permission.PermissionConstant
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.DictionaryTypeBean
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderOperationModel
import com.taldarex.wuye.V2.works.work_order.presenter.WorkOrderOperationPresenter
import com.taldarex.wuye.V2.works.work_order.view.DictionaryListView
import com.taldarex.wuye.V2.works.work_order.view.VisitBillView
import com.taldarex.wuye.V3.certificatephoto.util.SelectDialogUtil
import com.taldarex.wuye.databinding.ActivityWorkOrderReturnVisitBinding
import com.taldarex.wuye.widget.CommonToast
import com.bigkoo.pickerview.view.OptionsPickerView

/**
 * 回访（extra workOrderDetailBean，allowVisitFailTimes）：方式、结果（成功打三项分，失败从字典“回访失败原因”选原因）和内容；
 * 成功后以 RESULT_OK 返回。
 */
class OrderReturnVisitActivity : BaseViewBindActivity<ActivityWorkOrderReturnVisitBinding, WorkOrderOperationPresenter>(), VisitBillView,
    DictionaryListView {
    /** 语音听写的结果追加到这一栏 */
    private var voiceTarget: EditText? = null
    /**
     * Cast from the intent in initView; a missing extra makes the cast throw.
     */
    private lateinit var workOrderDetailBean: WorkOrderDetailBean
    /**
     * The picker callback indexes this list by the chosen row, so the list and the picker data
     * must stay in the same order.
     */
    private val failReasons = ArrayList<DictionaryTypeBean>()
    /**
     * Created on first use, either when dictionary data arrives or on the first tap after it;
     * setPicker and show act on this same instance.
     */
    private val failReasonPicker: OptionsPickerView<DictionaryTypeBean> by lazy {
        SelectDialogUtil.initOptionDialog(this) { options1, _, _, _ -> mViewBinding.failReasonNameTv.setTextStr(failReasons[options1].dictValue) }
    }

    override fun getmViewBinding(): ActivityWorkOrderReturnVisitBinding = ActivityWorkOrderReturnVisitBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = WorkOrderOperationPresenter()
        mPresenter.initPresenter(WorkOrderOperationModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        workOrderDetailBean = intent.getSerializableExtra("workOrderDetailBean") as WorkOrderDetailBean
        // Defaults to 0 when absent, giving "失败（允许0次）"; the number is only displayed, not enforced
        // here.
        val allowVisitFailTimes = intent.getIntExtra("allowVisitFailTimes", 0)
        mViewBinding.mTitleLayout.setContentTitle("回访")
        mViewBinding.failResult.text = "失败（允许${allowVisitFailTimes}次）"
        // Hidden at start; the listener below shows it once a result other than success is
        // checked.
        mViewBinding.failReasonNameLayout.visibility = View.GONE
        mViewBinding.visitResultGroup.setOnCheckedChangeListener { _, checkedId ->
            val success = checkedId == R.id.success_result
            mViewBinding.successResultLayout.visibility = if (success) View.VISIBLE else View.GONE
            mViewBinding.failReasonNameLayout.visibility = if (success) View.GONE else View.VISIBLE
        }
        mViewBinding.failReasonNameTv.setTextClickListener {
            // Avoids opening the picker with no rows, e.g. before getDictionaryList has run or
            // when it delivered nothing.
            if (failReasons.isEmpty()) CommonToast.getInstance("未获取到失败原因数据").show() else failReasonPicker.show()
        }
        mViewBinding.soundRecordingVisitContent.setOnClickListener { dictate(mViewBinding.visitContentTv) }
        mViewBinding.btnCancel.setOnClickListener { finish() }
        mViewBinding.btnSave.setOnClickListener { save() }
    }

    override fun initData() {
        mPresenter.getDictionaryList("回访失败原因")
    }

    override fun getDictionaryList(data: List<DictionaryTypeBean>?) {
        // A null list adds nothing, which leaves the picker empty and makes taps show the toast
        // above.
        failReasons.addAll(data.orEmpty())
        failReasonPicker.setPicker(failReasons)
    }

    private fun save() {
        // The checked radio id maps to the text sent to the server; no selection gives "" and
        // stops the save.
        val way = when (mViewBinding.visitWayGroup.checkedRadioButtonId) {
            R.id.phone_way -> "电话"
            R.id.scene_way -> "现场"
            R.id.gate_way -> "上门"
            else -> ""
        }
        if (way.isEmpty()) {
            CommonToast.getInstance("请选择回访方式").show()
            return
        }
        // View.NO_ID (-1) is what the group reports when no radio is checked.
        if (mViewBinding.visitResultGroup.checkedRadioButtonId == View.NO_ID) {
            CommonToast.getInstance("请选择回访结果").show()
            return
        }
        val success = mViewBinding.visitResultGroup.checkedRadioButtonId == R.id.success_result
        // A failed visit must name a reason picked from the dictionary; a null or empty field
        // stops the save.
        if (!success && mViewBinding.failReasonNameTv.textStr.isNullOrEmpty()) {
            CommonToast.getInstance("请选择失败原因").show()
            return
        }
        val params = JsonObject()
        params.addProperty("billId", workOrderDetailBean.id)
        // Gson writes a JSON null when billDetailId is null; it does not drop the key.
        params.addProperty("billDetailId", workOrderDetailBean.billDetailId)
        params.addProperty("visitWay", way)
        params.addProperty("visitResult", if (success) "成功" else "失败")
        params.addProperty("visitContent", mViewBinding.visitContentTv.text.toString())
        // Only a successful visit sends the three ratings, as floats such as 4.5. A failed visit
        // sends only the reason name.
        if (success) {
            params.addProperty("satisfaction", mViewBinding.satisfactionRating.rating)
            params.addProperty("timeliness", mViewBinding.timelinessRating.rating)
            params.addProperty("attitude", mViewBinding.attitudeRating.rating)
        } else {
            params.addProperty("failReasonName", mViewBinding.failReasonNameTv.textStr)
        }
        // The whole object goes to the presenter as a single JSON string.
        mPresenter.visitBill(params.toString())
    }

    /**
     * This screen takes no photos, so success only toasts, sets RESULT_OK and closes.
     */
    override fun visitBill(message: String?) {
        CommonToast.getInstance("回访成功").show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The target is stored before the permission request because the grant callback does not
     * identify it.
     */
    private fun dictate(target: EditText) {
        voiceTarget = target
        mPermissionRequest.requestPermission(PermissionConstant.getRECORD_AUDIO(), "录音")
    }

    override fun onPermissionsAllow(requestCode: String) {
        // Only the "录音" tag starts dictation, and only the final chunk (isLast) is appended.
        if (requestCode == "录音") {
            XunFeiUtils.getInstance().getXunFeiResult(this) { result, isLast ->
                voiceTarget?.let { if (isLast) it.setText(it.text.toString() + result) }
            }
        }
    }
}
