/*
 * Handles six work-order actions on one form, chosen by the "action" extra. 延期 and 加时 also need a
 * number of hours. 追加 swaps the reason block for a description block. 挂起, 闭单 and 有偿转无偿 need only a
 * reason. initView sets visibility from the action, and save validates the visible fields and
 * calls the matching WorkOrderOperationPresenter method with the photo list and a parameter map.
 * Each of the six view callbacks ends in done. Dictation stores the field to fill, requests
 * recording permission, and appends the final recognised text once permission is granted.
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
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderOperationModel
import com.taldarex.wuye.V2.works.work_order.presenter.WorkOrderOperationPresenter
import com.taldarex.wuye.V2.works.work_order.util.PhotoGrid
import com.taldarex.wuye.V2.works.work_order.view.AddTimeView
import com.taldarex.wuye.V2.works.work_order.view.AddTrackDescView
import com.taldarex.wuye.V2.works.work_order.view.ApplyForCloseBillView
import com.taldarex.wuye.V2.works.work_order.view.DelayTimeView
import com.taldarex.wuye.V2.works.work_order.view.PainToUnpaidView
import com.taldarex.wuye.V2.works.work_order.view.SuspendOrNotBillView
import com.taldarex.wuye.databinding.ActivityOrderCloseSuspendLayoutBinding
import com.taldarex.wuye.widget.CommonToast

/**
 * 延期 / 挂起 / 闭单 / 加时 / 有偿转无偿 / 追加（extra workOrderDetailBean，action）：延期和加时填时长，
 * 追加填描述，其余填原因，都可拍照片（最多 8 张）；成功后以 RESULT_OK 返回。
 */
class OrderCloseSuspendAppendActivity : BaseViewBindActivity<ActivityOrderCloseSuspendLayoutBinding, WorkOrderOperationPresenter>(),
    DelayTimeView, SuspendOrNotBillView, ApplyForCloseBillView, AddTimeView, PainToUnpaidView, AddTrackDescView {
    /** 语音听写的结果追加到这一栏 */
    private var voiceTarget: EditText? = null
    /**
     * Cast from the intent in initView; a missing extra makes the cast throw.
     */
    private lateinit var workOrderDetailBean: WorkOrderDetailBean
    private lateinit var photos: PhotoGrid
    /**
     * Empty when the extra is absent; save sends an empty or unknown action down the addTrackDesc
     * branch.
     */
    private var action = ""

    override fun getmViewBinding(): ActivityOrderCloseSuspendLayoutBinding = ActivityOrderCloseSuspendLayoutBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = WorkOrderOperationPresenter()
        mPresenter.initPresenter(WorkOrderOperationModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        workOrderDetailBean = intent.getSerializableExtra("workOrderDetailBean") as WorkOrderDetailBean
        action = intent.getStringExtra("action") ?: ""
        mViewBinding.mTitleLayout.setContentTitle(action)
        // Decides only whether the hours block is visible; save then uses that visibility, not the
        // action, to require hours.
        val withTime = action == "延期" || action == "加时"
        val append = action == "追加"
        mViewBinding.timeLayout.visibility = if (withTime) View.VISIBLE else View.GONE
        // Set even when the block is hidden, because save reuses this text in its prompt, e.g.
        // "请填写延期时长（小时）".
        mViewBinding.timeTitleTv.text = action + "时长（小时）"
        mViewBinding.categoryLayout.visibility = View.GONE
        // For 追加, the reason title, field and microphone are hidden and the description block is
        // shown instead, so only one text field is in use.
        mViewBinding.reasonTitleTv.visibility = if (append) View.GONE else View.VISIBLE
        mViewBinding.reasonTv.visibility = if (append) View.GONE else View.VISIBLE
        mViewBinding.soundRecordingReason.visibility = if (append) View.GONE else View.VISIBLE
        mViewBinding.reasonTitleTv.text = action + "原因"
        mViewBinding.fileExplainLayout.visibility = if (append) View.VISIBLE else View.GONE
        mViewBinding.fileTitleTv.text = "追加描述"
        photos = PhotoGrid(this, mViewBinding.mRecyclerView)
        mViewBinding.soundRecordingReason.setOnClickListener { dictate(mViewBinding.reasonTv) }
        mViewBinding.soundRecordingFile.setOnClickListener { dictate(mViewBinding.fileExplainTv) }
        mViewBinding.btnConfirm.setOnClickListener { save() }
    }

    private fun save() {
        val time = mViewBinding.timeTv.text.toString()
        // Reads the field that initView left visible: the description for 追加 and the reason for
        // every other action.
        val text = if (action == "追加") mViewBinding.fileExplainTv.text.toString() else mViewBinding.reasonTv.text.toString()
        // Hours are checked only while their block is visible, i.e. for 延期 and 加时. Blank input or
        // spaces stop the save.
        if (mViewBinding.timeLayout.visibility == View.VISIBLE && time.isBlank()) {
            CommonToast.getInstance("请填写" + mViewBinding.timeTitleTv.text).show()
            return
        }
        if (text.isBlank()) {
            // The prompt names the action, e.g. "请填写闭单原因", or asks for the 追加 description.
            CommonToast.getInstance(if (action == "追加") "请填写追加描述" else "请填写" + action + "原因").show()
            return
        }
        val params = HashMap<String, Any>()
        params["billId"] = workOrderDetailBean.id
        // The map takes no nulls, so a missing billDetailId becomes an empty string.
        params["billDetailId"] = workOrderDetailBean.billDetailId ?: ""
        when (action) {
            "延期" -> {
                // The hours go out as the typed text; nothing parses or range-checks them here.
                params["delayHours"] = time
                params["reason"] = text
                mPresenter.delayFinishTime(photos.picList, params)
            }
            "挂起" -> {
                // This screen only suspends, so suspendOrNot is always true.
                params["suspendOrNot"] = true
                params["reason"] = text
                mPresenter.suspendOrNotBill(photos.picList, params)
            }
            "闭单" -> {
                params["reason"] = text
                mPresenter.applyForCloseBill(photos.picList, params)
            }
            "加时" -> {
                params["workHours"] = time
                params["reason"] = text
                mPresenter.addWorkTime(photos.picList, params)
            }
            "有偿转无偿" -> {
                params["reason"] = text
                mPresenter.painToUnpaid(photos.picList, params)
            }
            else -> {
                params["desc"] = text
                mPresenter.addTrackDesc(photos.picList, params)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards only the request and result codes to the photo grid.
        photos.onPhotoResult(requestCode, resultCode)
    }

    /**
     * The toast is built from the action, e.g. "加时成功". The photo files are deleted before the
     * screen closes with RESULT_OK.
     */
    private fun done() {
        CommonToast.getInstance(action + "成功").show()
        FileUtil.deleteFiles(photos.picList)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun delayTime(message: String?) = done()

    override fun suspendOrNotBill(message: String?) = done()

    override fun applyForCloseBill(message: String?) = done()

    override fun addTime(message: String?) = done()

    /**
     * Unlike the others, this callback receives a non-null result, but it is ignored as well.
     */
    override fun painToUnpaid(result: String) = done()

    override fun addTrackDesc(message: String?) = done()

    /**
     * The field is stored before the permission request because the grant callback does not
     * identify it.
     */
    private fun dictate(target: EditText) {
        voiceTarget = target
        mPermissionRequest.requestPermission(PermissionConstant.getRECORD_AUDIO(), "录音")
    }

    override fun onPermissionsAllow(requestCode: String) {
        // Only the "录音" request tag set in dictate starts dictation; recognised text is appended
        // only when isLast is true.
        if (requestCode == "录音") {
            XunFeiUtils.getInstance().getXunFeiResult(this) { result, isLast ->
                voiceTarget?.let { if (isLast) it.setText(it.text.toString() + result) }
            }
        }
    }
}
