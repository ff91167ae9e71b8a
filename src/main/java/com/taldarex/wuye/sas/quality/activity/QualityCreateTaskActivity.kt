/*
 * Form that creates a quality-check task from a project, a start time, an end time and an optional
 * description. The project list and a package id arrive in the launching intent, and the project
 * picker is built from that list in initView. The project is set only through the picker, which
 * fills both the label and projectId. The end-time picker can only open after a start time is
 * chosen, and its earliest date is that start time. Submitting checks the three required fields
 * and passes them to the presenter, whose success callback returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.taldarex.wuye.sas.quality.activity

import android.app.Activity
import android.text.TextUtils
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.Utils.Utils
import com.taldarex.wuye.V2.system.TimeUtils
import com.taldarex.wuye.sas.quality.bean.Project
import com.taldarex.wuye.sas.quality.model.QualityProjectModel
import com.taldarex.wuye.sas.quality.presenter.QualityProjectCheckPresenter
import com.taldarex.wuye.sas.quality.view.SuccessView
import com.taldarex.wuye.widget.CommonToast
import kotlinx.android.synthetic.main.activity_quality_create_task.*
import java.util.Calendar
import java.util.Date

class QualityCreateTaskActivity : BaseActivity<QualityProjectCheckPresenter>(), SuccessView {
    private var optionsPickerView: OptionsPickerView<Project>? = null
    private lateinit var projects: List<Project>
    /**
     * Read from the intent and sent back to the presenter unchanged with the new task.
     */
    private var packageId: String? = null
    /**
     * Filled only by the picker callback; the label shown beside it is what the submit check
     * tests.
     */
    private var projectId: String? = null
    override fun getLayoutId(): Int = R.layout.activity_quality_create_task

    override fun initView() {
        tv_bottom_left.text = "取消"
        tv_bottom_right.text = "提交"
        // The launching activity must supply this list; the picker and its callback index into it.
        projects = intent.getSerializableExtra("projects") as List<Project>
        packageId = intent.getStringExtra("packageId")
        setListener()
        initQuestionType()
    }
    override fun initPresenter() {
        super.initPresenter()
        mPresenter = QualityProjectCheckPresenter()
        mPresenter.initPresenter(QualityProjectModel(), this)
    }

    private fun setListener() {
        tv_quality_check_project.setOnClickListener { optionsPickerView!!.show() }
        tv_quality_check_start_time.setOnClickListener {
            choiceTime(true)
        }
        tv_quality_check_end_time.setOnClickListener {
            choiceTime(false)
        }
        tv_bottom_left.setOnClickListener {
            finish()
        }
        tv_bottom_right.setOnClickListener {
            // Checks run in order project, start, end, so only the first missing field is
            // reported; the description may be left empty.
            if (TextUtils.isEmpty(getStrValue(tv_quality_check_project))){
                CommonToast.getInstance("请选择项目").show()
            }else if(TextUtils.isEmpty(getStrValue(tv_quality_check_start_time))){
                CommonToast.getInstance("请选择开始时间").show()
            }else if(TextUtils.isEmpty(getStrValue(tv_quality_check_end_time))){
                CommonToast.getInstance("请选择结束时间").show()
            }else{
                mPresenter.createQualityTask(projectId, getStrValue(tv_quality_check_project), getStrValue(tv_quality_check_start_time),
                        getStrValue(tv_quality_check_end_time), ed_quality_create_task_description.text.toString(), packageId)
            }
        }
    }

    private fun getStrValue(view: TextView): String{
        return view.text.toString()
    }

    private fun initQuestionType() {
        optionsPickerView = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
            val info = projects[options1]
            tv_quality_check_project.text = info.projectName
            projectId = info.projectId
        }).isCenterLabel(false).setTitleColor(ActivityCompat.getColor(this, R.color.color_ff333333))
                .setDividerColor(ActivityCompat.getColor(this, R.color.color_ff333333))
                .setTextColorCenter(ActivityCompat.getColor(this, R.color.color_ff333333))
                .setDecorView(null).build<Project>()
        optionsPickerView!!.setPicker(projects)
    }

    private fun choiceTime(isStart: Boolean) {
        val time = Calendar.getInstance()
        val date = Date()
        if (isStart) {
            time.time = date
        } else {
            // The end time is limited by the start time, so the end picker does not open until a
            // start time has been chosen.
            if (TextUtils.isEmpty(tv_quality_check_start_time.text)) {
                CommonToast.getInstance("请先选择开始时间").show()
                return
            }
            // The start label is parsed back into a date with TimeUtils.parseYMDHSDate, so it must
            // be in the form that Utils.getLongParseString writes.
            time.time = TimeUtils.parseYMDHSDate(tv_quality_check_start_time.text.toString())
        }
        // The chosen date is formatted to text and stored only in the label; when the form is
        // submitted the label text is sent as the time.
        val pvTime = TimePickerBuilder(this, OnTimeSelectListener { date1, v ->
            val scheduleTime = Utils.getLongParseString(date1.time)
            if (isStart) {
                tv_quality_check_start_time.text = scheduleTime
                if (!TextUtils.isEmpty(tv_quality_check_end_time.text) && TimeUtils.parseYMDHSDate(tv_quality_check_end_time.text.toString())
                                .before(TimeUtils.parseYMDHSDate(scheduleTime))) {
                    tv_quality_check_end_time.text = ""
                }
            } else {
                tv_quality_check_end_time.text = scheduleTime
            }
        }).setType(booleanArrayOf(true, true, true, true, true, true))// 默认全部显示
                .setOutSideCancelable(false)// 默认设置false 内部显示不可消失
                .setRangDate(time, null).setLabel("年", "月", "日", "时", "分", "秒").build()
        // The picker opens on that same earliest date.
        pvTime.setDate(time)
        pvTime.show()
    }

    override fun success() {
        // RESULT_OK tells the caller that a task was created.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
