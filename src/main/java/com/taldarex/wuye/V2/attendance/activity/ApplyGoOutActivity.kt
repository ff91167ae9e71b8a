/*
 * Screen for applying for out-of-office work: the user picks a start and end time, enters a reason
 * and may attach files, then submits through ClockInPresenter. Attaching runs as a chain: the add
 * button asks for storage permission, onPermissionsAllow opens the file chooser, onActivityResult
 * checks the chosen file and hands it to FileDocPresenter for upload, and the uploadFile callback
 * appends the stored file to fileAdapter. submit later joins those files' ids into one field, so
 * only files that finished uploading are sent. A successful apply shows a toast and closes the
 * screen.
 */
package com.taldarex.wuye.V2.attendance.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.FileChooseUtil
import com.taldarex.wuye.V2.attendance.adapter.ApplyOvertimeFileAdapter
import com.taldarex.wuye.V2.attendance.model.ClockInModel
import com.taldarex.wuye.V2.attendance.presenter.ClockInPresenter
import com.taldarex.wuye.V2.attendance.util.AttendanceFileUtil
import com.taldarex.wuye.V2.attendance.view.ApplyGoOutView
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean
import com.taldarex.wuye.V2.works.work_order.model.FileDocModel
import com.taldarex.wuye.V2.works.work_order.presenter.FileDocPresenter
import com.taldarex.wuye.V2.works.work_order.view.FileDocView
import com.taldarex.wuye.permission.PermissionConstant
import com.taldarex.wuye.widget.CommonToast
import kotlinx.android.synthetic.main.activity_apply_for_out_work.*

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ApplyGoOutActivity : BaseActivity<ClockInPresenter>(), ApplyGoOutView, FileDocView {

    override fun onPermissionsAllow(tag: String) {
        AttendanceFileUtil.selectFile(this)
    }

    override fun onPermissionsRefused(tag: String) {
        CommonToast.getInstance("读写文件权限被拒绝").show()
    }

    /**
     * Second presenter, kept apart from mPresenter, that handles only uploads; it is released in
     * onDestroy.
     */
    private lateinit var fileDocPresenter: FileDocPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_apply_for_out_work
    }

    override fun initView() {
        taldarex_title.text = "申请外勤"
        submit_btn.setOnClickListener { submit() }
        start_time_tv.setOnClickListener { selectTime(start_time_tv) }
        end_time_tv.setOnClickListener { selectTime(end_time_tv) }
        taldarex_back.setOnClickListener { finish() }
        btn_add_file.setOnClickListener {
            mPermissionRequest.requestPermission(PermissionConstant.EXTERNAL_STORAGE)
        }

        // The adapter's list is the record of uploaded files that submit reads.
        fileAdapter = AttendanceFileUtil.initFileRecyclerView(file_recyclerview, true)
    }

    override fun initPresenter() {
        mPresenter = ClockInPresenter()
        mPresenter.initPresenter(ClockInModel(), this)
        fileDocPresenter = FileDocPresenter()
        fileDocPresenter.initPresenter(FileDocModel(), this)
    }

    override fun goOutApply(result: String?) {
        CommonToast.getInstance("外出申请成功，等待审核").show()
        finish()
    }

    private fun selectTime(view: TextView) {
        val nowTime = Calendar.getInstance()
        val dateTime = Date()
        nowTime.time = dateTime

        // The chosen Date is kept in the view's tag beside the formatted text, so submit can
        // compare real times instead of parsing the string back.
        val pickerView = TimePickerBuilder(this@ApplyGoOutActivity) { date, v ->
            view.text = sf.format(date)
            view.tag = date
        }.setType(
            booleanArrayOf(
                true,
                true,
                true,
                true,
                true,
                false
            )
        ) .setOutSideCancelable(false)
            .setLabel("年", "月", "日", "时", "分", "秒").build()

        pickerView.setDate(nowTime)
        pickerView.show()
    }

    private val sf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    fun submit() {
        resetToFirstLoad()
        val startTime = start_time_tv.text.toString()
        val endTime = end_time_tv.text.toString()
        // The reason is trimmed but not required, so an empty reason is still sent.
        val reason = reason_content_tv.text.toString().trim()
        if (startTime.isBlank()) {
            CommonToast.getInstance("请选择开始时间")
                .show()
            return
        }
        if (endTime.isBlank()) {
            CommonToast.getInstance("请选择结束时间")
                .show()
            return
        }
        val startDate = start_time_tv.tag as Date
        val endDate = end_time_tv.tag as Date
        // Equal times are rejected as well as reversed ones.
        if (startDate.time >= endDate.time) {
            CommonToast.getInstance("开始时间不能小于等于结束时间")
                .show()
            return
        }
        val map = mutableMapOf<String, String>()
        map["startDt"] = startTime
        map["endDt"] = endTime
        map["reason"] = reason
        val linkList = fileAdapter.data
        if (linkList.isNotEmpty()) {
            // Ids are joined with commas and the trailing comma is cut off: ids a and b build
            // "a,b,", which is stored as "a,b". This runs only when the list is non-empty, so the
            // cut never hits an empty builder.
            val imgUrls = linkList.map { it.id }
            val str = StringBuilder()
            for (img in imgUrls) {
                str.append(img).append(",")
            }
            val substring = str.substring(0, str.length - 1)
            map["fileIds"] = substring
        }
        resetToFirstLoad()
        mPresenter.goOutApply(map)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (data == null) {
            return
        }
        val uri = data.data
        when (requestCode) {
            // Only this request code is handled, and any other result is ignored.
            9004 -> {
                uri?.let {
                    val filePath = FileChooseUtil.getInstance(this).getChooseFileResultPath(it)
                    if (!TextUtils.isEmpty(filePath)) {
                        // A missing file counts as length 0, so deleted and empty files both get
                        // the same toast and are never uploaded.
                        val length = File(filePath).let { if (it.exists()) it.length() else 0L }
                        if (length > 0) {
                            resetToFirstLoad()
                            fileDocPresenter.uploadFile(filePath)
                        } else {
                            CommonToast.getInstance("文件已被删除或大小为0").show()
                        }
                    } else {
                        CommonToast.getInstance("未获取到文件路径!").show()
                    }
                }
            }
        }
    }

    override fun uploadFile(data: List<FileDocBean>?) {
        data?.let {
            if (it.isNotEmpty()) {
                // Only the first returned entry is added, one file per upload.
                fileAdapter.data.add(it[0])
                fileAdapter.notifyDataSetChanged()
            }
        }
    }

    private lateinit var fileAdapter: ApplyOvertimeFileAdapter
    override fun onDestroy() {
        super.onDestroy()
        fileDocPresenter.onDestroy()
    }
}
