/*
 * Collects a follow-up for a work order and hands it to FollowUpRecordPresenter, which calls
 * addFollowUp on success. The form starts with the user's name and the current time. The
 * next-follow section stays hidden until the switch is on, and only then are its values sent.
 * PhotoGrid holds the photos and receives picker results through onActivityResult. Voice input
 * asks for the record-audio permission, then appends dictated text to the field that was tapped.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.taldarex.wuye.Utils.FileUtil
import com.taldarex.wuye.Utils.XunFeiUtils
import com.taldarex.wuye.permission.PermissionConstant
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.V2.works.work_order.bean.WorkOrderDetailBean
import com.taldarex.wuye.V2.works.work_order.model.WorkOrderRecordModel
import com.taldarex.wuye.V2.works.work_order.presenter.FollowUpRecordPresenter
import com.taldarex.wuye.V2.works.work_order.util.PhotoGrid
import com.taldarex.wuye.V2.works.work_order.view.AddFollowUpView
import com.taldarex.wuye.databinding.ActivityAddFollowUpBinding
import com.taldarex.wuye.widget.CommonToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 跟进（extra workOrderDetailBean）：跟进人、时间、内容、照片（最多 8 张），可约定下次跟进；成功后以 RESULT_OK 返回。
 */
class AddFollowUpActivity : BaseViewBindActivity<ActivityAddFollowUpBinding, FollowUpRecordPresenter>(), AddFollowUpView {
    /** 语音听写的结果追加到这一栏 */
    private var voiceTarget: EditText? = null
    private lateinit var workOrderDetailBean: WorkOrderDetailBean
    private lateinit var photos: PhotoGrid

    override fun getmViewBinding(): ActivityAddFollowUpBinding = ActivityAddFollowUpBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = FollowUpRecordPresenter()
        mPresenter.initPresenter(WorkOrderRecordModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Throws if the extra is missing or is not a WorkOrderDetailBean; every saved record needs
        // its id.
        workOrderDetailBean = intent.getSerializableExtra("workOrderDetailBean") as WorkOrderDetailBean
        mViewBinding.mTitleLayout.setContentTitle("跟进")
        mViewBinding.nameTv.text = UserInfoUtil.getInstance().name
        // Uses minute precision, the same pattern the next-time picker writes.
        mViewBinding.followTimeTv.setTextStr(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date()))
        mViewBinding.nextContentLayout.visibility = View.GONE
        mViewBinding.isNeedNextSwitch.setOnCheckedChangeListener { _, isChecked ->
            mViewBinding.nextContentLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        mViewBinding.nextTimeTv.setTextClickListener {
            // The type flags enable year, month, day, hour and minute and hide seconds, matching
            // the format.
            TimePickerBuilder(this) { date, _ -> it.setTextStr(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date)) }
                .setType(booleanArrayOf(true, true, true, true, true, false)).build().show()
        }
        photos = PhotoGrid(this, mViewBinding.mRecyclerView)
        mViewBinding.soundRecordingFollowContent.setOnClickListener { dictate(mViewBinding.followContentTv) }
        mViewBinding.soundRecordingNextContent.setOnClickListener { dictate(mViewBinding.nextContentTv) }
        mViewBinding.btnCancel.setOnClickListener { finish() }
        mViewBinding.btnSave.setOnClickListener { save() }
    }

    private fun save() {
        val content = mViewBinding.followContentTv.text.toString()
        // isBlank also rejects content made only of spaces.
        if (content.isBlank()) {
            CommonToast.getInstance("请填写跟进内容").show()
            return
        }
        val params = HashMap<String, Any>()
        params["billId"] = workOrderDetailBean.id
        // Null becomes empty text because the map's value type cannot hold null.
        params["billDetailId"] = workOrderDetailBean.billDetailId ?: ""
        params["content"] = content
        params["followTime"] = mViewBinding.followTimeTv.textStr
        if (mViewBinding.isNeedNextSwitch.isChecked) {
            // May be empty if the switch is on but no time was picked.
            params["nextFollowTime"] = mViewBinding.nextTimeTv.textStr
            params["nextContent"] = mViewBinding.nextContentTv.text.toString()
        }
        mPresenter.saveFollowRecord(photos.picList, params)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, leaving PhotoGrid to act on its own request codes.
        photos.onPhotoResult(requestCode, resultCode)
    }

    /**
     * Runs after the presenter reports success, and the local photo files are deleted here. The
     * message itself is ignored.
     */
    override fun addFollowUp(message: String?) {
        CommonToast.getInstance("跟进成功").show()
        FileUtil.deleteFiles(photos.picList)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun dictate(target: EditText) {
        // Stored first because dictation starts later, in onPermissionsAllow.
        voiceTarget = target
        mPermissionRequest.requestPermission(PermissionConstant.getRECORD_AUDIO(), "录音")
    }

    override fun onPermissionsAllow(requestCode: String) {
        // Must match the code string passed in dictate.
        if (requestCode == "录音") {
            // Only the final result is used: a field holding "A" with the final result "B" becomes
            // "AB". Partial results are dropped.
            XunFeiUtils.getInstance().getXunFeiResult(this) { result, isLast ->
                voiceTarget?.let { if (isLast) it.setText(it.text.toString() + result) }
            }
        }
    }
}
