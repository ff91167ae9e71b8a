/*
 * Shows one plan task's details and lets the user send a progress feedback for it. initData reads
 * the MyPlanListBean passed under "item" and asks the presenter for the task detail.
 * getMyPlanDetail then fills the header, the target fields, the attached files and the seek bar
 * from the reply. The user picks a status, dates, a progress value and photos, and feedBack packs
 * them with the bean's ids into a map for the presenter. progressFeedback closes the screen on
 * success. Photos come from the camera: checkTakePhoto stores the target path in picturePath, and
 * onActivityResult appends that file to picList and refreshes the grid.
 */
package com.taldarex.wuye.V2.plan_performance.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.FileUtil
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.plan_performance.bean.MyPlanDetailBean
import com.taldarex.wuye.V2.plan_performance.bean.MyPlanListBean
import com.taldarex.wuye.V2.plan_performance.model.MyPlanListModel
import com.taldarex.wuye.V2.plan_performance.presenter.MyPlanListPresenter
import com.taldarex.wuye.V2.plan_performance.util.MyPlanFileViewHelper
import com.taldarex.wuye.V2.plan_performance.util.PlanPerformanceUtil
import com.taldarex.wuye.V2.plan_performance.view.MyPlanDetailView
import com.taldarex.wuye.V2.system.TimeUtils
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemAdapter
import com.taldarex.wuye.V2.works.work_order.adapter.AddDeleteItemBuilder
import com.taldarex.wuye.V2.works.work_order.adapter.PhotographAdapter
import com.taldarex.wuye.V2.works.work_order.bean.FileBean
import com.taldarex.wuye.V2.works.work_order.bean.FileInfoBean
import com.taldarex.wuye.config.Constants
import com.taldarex.wuye.widget.CommonToast

import kotlinx.android.synthetic.main.activity_my_plan_detail.*

import java.io.File
import java.util.Calendar
import java.util.Date

class MyPlanDetailActivity : BaseActivity<MyPlanListPresenter>(), MyPlanDetailView,
    AddDeleteItemAdapter.AddItemListener {
    private lateinit var photographAdapter: PhotographAdapter
    private lateinit var myPlanFileViewHelper: MyPlanFileViewHelper
    /**
     * Set in initData from the intent; rightOnClick and feedBack read it, so they rely on initData
     * having run first.
     */
    private lateinit var myPlanListBean: MyPlanListBean
    /**
     * The picker reports an index into this list, and selectProgressStatus compares the chosen
     * text with two of these entries, so order and wording both matter.
     */
    private val progressStatusList = mutableListOf("按时完成", "预计延期", "正常进行", "延期完成", "提前完成")

    /**
     * Handed to the photo adapter through setData and sent with the feedback; onActivityResult
     * appends here and then notifies the adapter.
     */
    private var picList: MutableList<FileBean> = ArrayList()
    /**
     * Holds the path the camera was asked to write to until onActivityResult can read it.
     */
    private var picturePath = ""
    /**
     * Built on first use, so the picker and its select listener exist only once a status is first
     * chosen.
     */
    private val pickerView: OptionsPickerView<String> by lazy { initPickerView() }

    override fun getLayoutId(): Int = R.layout.activity_my_plan_detail

    override fun initView() {
        titleLayout.setRightTitle("反馈记录")
        btn_select_status.setOnClickListener { selectStatus() }

        // All three date rows share choiceTime, each writing into its own text view.
        actual_start_time_layout.setOnClickListener {
            choiceTime(actual_start_time_tv)
        }
        actual_complete_time_layout.setOnClickListener { choiceTime(actual_complete_time_tv) }
        expect_complete_time_layout.setOnClickListener { choiceTime(expect_complete_time_tv) }

        // The grid takes at most eight photos, and its add cell calls back addItem on this
        // activity.
        val pictureBuilder = AddDeleteItemBuilder(this)
            .setItemlayoutResId(R.layout.item_photograph_layout)
            .setAddlayoutResId(R.layout.new_photograph_layout)
            .setAddId(R.id.add_new_picture)
            .setDeleteId(R.id.btn_delete)
            .setMaxNum(8)
            .setAddOnClickListener(this)
            .setData(picList)
            .create(PhotographAdapter::class.java)
        // The result of create is cast to the concrete PhotographAdapter so notifyDataSetChanged
        // can be called on it later.
        photographAdapter = pictureBuilder as PhotographAdapter
        pic_list.layoutManager = GridLayoutManager(this, 3)
        pic_list.adapter = photographAdapter

        btn_feedback.setOnClickListener { feedBack() }

        PlanPerformanceUtil.foldTaskHeaderLayout(btn_header_fold, fold_header_info_layout)

        // The label follows the bar live, so progress 40 shows "40%"; when getMyPlanDetail sets a
        // new value, the label also follows through this listener.
        seek_bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                task_progress_tv.text = "$progress%"
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}

            override fun onStopTrackingTouch(p0: SeekBar?) {}

        })
    }

    /**
     * Opens the feedback record list for this task; a blank taskId stops with a toast instead.
     */
    override fun rightOnClick() {
        if (myPlanListBean.taskId.isNullOrBlank()) {
            CommonToast.getInstance("taskId为空!").show()
            return
        }
        val intent = Intent(this, FeedBackRecordActivity::class.java)
        intent.putExtra("taskId", myPlanListBean.taskId)
        startActivity(intent)
    }

    override fun initPresenter() {
        mPresenter = MyPlanListPresenter()
        mPresenter?.initPresenter(MyPlanListModel(), this)
    }

    override fun initData() {
        myPlanFileViewHelper = MyPlanFileViewHelper(btn_fold, file_list)
        // The intent must carry a MyPlanListBean under "item"; the cast throws if it is missing or
        // of another type.
        myPlanListBean = intent.getSerializableExtra("item") as MyPlanListBean
        requestData(myPlanListBean)

        // The feedback form shows only when allowFeedback is exactly true, so a null value hides
        // it.
        if (myPlanListBean.allowFeedback == true) {
            feedback_layout.visibility = View.VISIBLE
        } else {
            feedback_layout.visibility = View.GONE
        }
    }

    /**
     * planId and taskId are required and each stops with a toast when blank; taskHistoryId is sent
     * only when present. The reply arrives in getMyPlanDetail.
     */
    fun requestData(myPlanListBean: MyPlanListBean) {
        if (myPlanListBean.planId.isNullOrBlank()) {
            CommonToast.getInstance("planId为空!").show()
            return
        }
        if (myPlanListBean.taskId.isNullOrBlank()) {
            CommonToast.getInstance("taskId为空!").show()
            return
        }
        val params = mutableMapOf<String, String>()
        // These non-null assertions depend on the blank checks above.
        params["planId"] = myPlanListBean.planId!!
        params["id"] = myPlanListBean.taskId!!
        if (!myPlanListBean.taskHistoryId.isNullOrBlank()) {
            params["taskHistoryId"] = myPlanListBean.taskHistoryId!!
        }
        mPresenter?.getMyTaskDetail(params)
    }

    override fun getMyPlanDetail(data: MyPlanDetailBean) {
        task_name_tv.text = data.taskName + data.taskNameRation
        task_status_tv.text = data.taskStatus

        PlanPerformanceUtil.setPlanTimeInfo(plan_type_tv, time_tv, data.planType, data.year, data.month)

        // A missing status falls back to the not-started label for the icon colour only; the text
        // view above keeps the raw value.
        PlanPerformanceUtil.resetColorByStatus(task_state_icon,
            data.taskStatus ?: "未开始"
        )

        taskCategoryNam_tv.text = data.taskCategoryName

        // Target and actual value rows show only for quantitative tasks ("定量"); every other type
        // hides both.
        if (data.taskType == "定量") {
            targetValue_tv.text = data.targetValue
            targetValue_layout.visibility = View.VISIBLE
            actualValue_layout.visibility = View.VISIBLE
        } else {
            targetValue_layout.visibility = View.GONE
            actualValue_layout.visibility = View.GONE
        }

        taskDays_tv.text = data.taskDayStr
        plan_time_tv.text = data.planStartDate + "至" + data.planEndDate
        workStandard_tv.text = data.workStandard
        myPlanFileViewHelper.putData(data.fileDocs)

        // A task with no earlier feedback starts the bar at 0.
        seek_bar.progress = data.feedback?.taskProgress ?: 0
    }

    override fun progressFeedback(data: String) {
        CommonToast.getInstance("进度反馈成功!").show()
        finish()
    }

    /**
     * The same list is loaded into the picker each time it opens.
     */
    private fun selectStatus() {
        pickerView.setPicker(progressStatusList)
        if (!pickerView.isShowing) {
            pickerView.show()
        }
    }

    /**
     * "预计延期" shows only the expected completion row, and "正常进行" hides both rows. The other three
     * statuses show only the actual completion row. feedBack later uses that row's visibility to
     * choose which end date to send.
     */
    private fun selectProgressStatus(status: String) {
        if (status == "预计延期") {
            actual_complete_time_layout.visibility = View.GONE
            expect_complete_time_layout.visibility = View.VISIBLE
        } else if (status == "正常进行") {
            actual_complete_time_layout.visibility = View.GONE
            expect_complete_time_layout.visibility = View.GONE
        } else {
            actual_complete_time_layout.visibility = View.VISIBLE
            expect_complete_time_layout.visibility = View.GONE
        }
    }

    /**
     * The select callback maps options1 to the status text and updates the date rows; the other
     * wheel indexes are ignored.
     */
    private fun initPickerView(): OptionsPickerView<String> {
        val pickerView = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1, option2, options3, v ->
                val status = progressStatusList[options1]
                progress_status_tv.text = status
                selectProgressStatus(status)
            })
            .isCenterLabel(false)
            .setTitleColor(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setDividerColor(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setTextColorCenter(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setDecorView(null)
            .build<String>()
        return pickerView
    }

    private fun feedBack() {
        resetToFirstLoad()
        val status = progress_status_tv.text.toString()
        val actualValue = actual_value_tv.text.toString().trim()
        val startDate = actual_start_time_tv.text.toString()
        val endDateAlready = actual_complete_time_tv.text.toString()
        val completeDate = expect_complete_time_tv.text.toString()
        val progress = seek_bar.progress
        val depict = depict_tv.text.toString().trim()

        // Status is the only required field, so empty dates are sent as empty strings.
        if (status.isBlank()) {
            CommonToast.getInstance("请选择进度状态").show()
            return
        }
        val params = mutableMapOf<String, Any>()
        if (actualValue.isNotBlank()) {
            params["actualValue"] = actualValue
        }
        params["actualStartDate"] = startDate
        // Exactly one end date is sent: actualEndDate when its row is visible, otherwise
        // expectCompleteDate. With "正常进行" both rows are hidden, and the expected-date text is
        // still sent.
        if (actual_complete_time_layout.visibility == View.VISIBLE) {
            params["actualEndDate"] = endDateAlready
        } else {
            params["expectCompleteDate"] = completeDate
        }

        if (depict.isNotBlank()) {
            params["depict"] = depict
        }

        params["progressStatus"] = status
        // Sent as text, so progress 40 becomes "40".
        params["taskProgress"] = "$progress"
        // Missing ids are sent as empty strings rather than left out.
        params["taskId"] = myPlanListBean.taskId ?: ""
        params["taskHistoryId"] = myPlanListBean.taskHistoryId ?: ""
        params["planId"] = myPlanListBean.planId ?: ""

        mPresenter?.progressFeedback(params, picList)
    }

    /**
     * Opens a picker set to today's date. The boolean array turns on year, month and day and turns
     * off hour, minute and second. The chosen date is formatted by TimeUtils.getTime into the
     * given view.
     */
    private fun choiceTime(timeView: TextView) {

        val selectedDate = Calendar.getInstance()
        selectedDate.time = Date()
        val pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            timeView.text = TimeUtils.getTime(date)
        })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()
        pvTime.setDate(selectedDate)
        pvTime.show()
    }

    /**
     * Called from the grid's add cell; the dialog offers only the camera.
     */
    override fun addItem(adapter: AddDeleteItemAdapter<Any>) {
        checkAddPhotoDialog()
    }

    private fun checkAddPhotoDialog() {
        val dialog = AlertDialog.Builder(this).setItems(arrayOf("拍照")) { _, _ ->
            checkTakePhoto()
        }.create()
        dialog.show()
    }

    private fun checkTakePhoto() {
        // The returned path is kept for onActivityResult, which recognises the camera reply by
        // Constants.CAMERA_TAKE_PHOTO.
        picturePath = Utils.takePhoto(this, Constants.CAMERA_TAKE_PHOTO, 50)
    }

    override fun maximize(maxNum: Int) {
        CommonToast.getInstance("最多拍${maxNum}照片").show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("picturePath", picturePath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        picturePath = savedInstanceState.getString("picturePath") ?: picturePath
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are dropped, so picturePath is not added.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == Constants.CAMERA_TAKE_PHOTO) {//拍照返回的处理
            // FileUtil.checkPaths gates the add. Only when it returns true is a FileInfoBean with
            // the path and file name appended and the grid redrawn.
            if (FileUtil.checkPaths(picList, picturePath)) {
                val file = File(picturePath)
                val photoFile = FileInfoBean()
                photoFile.path = picturePath
                photoFile.name = file.name
                picList.add(photoFile)
                photographAdapter.notifyDataSetChanged()
            }
        }
    }
}
