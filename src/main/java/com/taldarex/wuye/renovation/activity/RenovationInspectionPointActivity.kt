/*
 * Shows one renovation inspection point received through the intent, lets the inspector pass or
 * fail each of its standards, and saves the point through the presenter. initData reads the
 * extras. The status string plus the scan and transfer flags decide which controls and which title
 * action appear, and putData then fills the views. Tapping a standard row opens one shared audit
 * dialog, whose callback edits whichever standard was last tapped. Saving copies the explanation
 * into pointBean and calls the presenter. The savePointInspectionInfo callback then posts an
 * EventBus event, returns the updated bill to the caller and closes the screen.
 */
package com.taldarex.wuye.renovation.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.normalInspection.bean.InspectionOperationInfo
import com.taldarex.wuye.renovation.adapter.RenovationInspectionPointStandardAdapter
import com.taldarex.wuye.renovation.adapter.RenovationProjectAdapter
import com.taldarex.wuye.renovation.bean.RenovationInspectionBean
import com.taldarex.wuye.renovation.bean.RenovationInspectionPointBean
import com.taldarex.wuye.renovation.bean.RenovationInspectionStandardBean
import com.taldarex.wuye.renovation.bean.getPointStatus
import com.taldarex.wuye.renovation.model.RenovationInspectionModel
import com.taldarex.wuye.renovation.presenter.RenovationInspectionPresenter
import com.taldarex.wuye.renovation.view.RenovationInspectionPointView
import com.taldarex.wuye.widget.AuditAlertDialog
import com.taldarex.wuye.widget.CommonToast

import kotlinx.android.synthetic.main.activity_renovation_inspection_point.*

import org.greenrobot.eventbus.EventBus

class RenovationInspectionPointActivity : BaseActivity<RenovationInspectionPresenter>(),
    RenovationInspectionPointView {

    private val projectAdapter = RenovationProjectAdapter(R.layout.item_renovation_project_layout)
    private var position = 0
    private var status: String = ""
    /**
     * Set from the intent. The adapter receives it, and it decides whether the explanation can be
     * edited and whether the report and save controls can appear.
     */
    private var scan = false
    /**
     * Only read in the "进行中" branch. When it is true, that branch hides the save and report
     * controls and clears the title action.
     */
    private var transfer = false
    private val standardAdapter =
        RenovationInspectionPointStandardAdapter(R.layout.item_renovation_inspection_point_standard)
    /**
     * Lazy, so the dialog is built only once the activity exists and is then reused for every
     * standard row.
     */
    private val aduitAlertDialog: AuditAlertDialog by lazy { AuditAlertDialog(this) }
    /**
     * Set by editStandard just before the dialog opens. The dialog callback edits this object in
     * place, and it comes from standardAdapter.data, so the change shows up in the list row.
     */
    private var currentStandardBean: RenovationInspectionStandardBean? = null
    /**
     * Assigned in initData. Every method that reads it must run after initData.
     */
    private lateinit var pointBean: RenovationInspectionPointBean

    override fun initPresenter() {
        mPresenter = RenovationInspectionPresenter()
        mPresenter.initPresenter(RenovationInspectionModel(), this)
    }

    override fun initData() {
        status = intent.getStringExtra("status") ?: ""
        position = intent.getIntExtra("position", 0)
        scan = intent.getBooleanExtra("scan", false)
        transfer = intent.getBooleanExtra("transfer", false)
        standardAdapter.setScan(scan)
        standardAdapter.setStatus(status)
        // A hard cast, so a missing pointBean extra or one of another type throws here and the
        // screen fails to start.
        pointBean = intent.getSerializableExtra("pointBean") as RenovationInspectionPointBean
        // For example, "进行中" with transfer false and scan true gives the "已有整改" title action and
        // shows the report button and the save layout. Any status not listed leaves the layout
        // defaults unchanged.
        when (status) {
            "待接单", "未开始", "转单待接单" -> {
                titleLayout.setRightTitle("")
                save_layout.visibility = View.INVISIBLE
                report_btn.visibility = View.GONE
                inspection_situation_layout.visibility = View.GONE
                explain_group.visibility = View.GONE
            }
            "已完成" -> {
                titleLayout.setRightTitle("")
                save_layout.visibility = View.INVISIBLE
                report_btn.visibility = View.GONE
                showHideInspectionSituationData()
                showHideInspectionExplain(scan, true)
            }
            "进行中" -> {
                if (transfer) {
                    titleLayout.setRightTitle("")
                    report_btn.visibility = View.GONE
                    save_layout.visibility = View.INVISIBLE
                } else {
                    if (scan) {
                        titleLayout.setRightTitle("已有整改")
                        report_btn.visibility = View.VISIBLE
                        save_layout.visibility = View.VISIBLE
                    } else {
                        titleLayout.setRightTitle("异常事件")
                        report_btn.visibility = View.GONE
                        save_layout.visibility = View.INVISIBLE
                    }
                }
                showHideInspectionSituationData()
                showHideInspectionExplain(scan, false)
            }
            else -> {

            }
        }
        putData(pointBean)
    }

    private fun showHideInspectionSituationData() {
        // Only these four results change the view. Any other value leaves
        // inspection_situation_layout as it already was.
        when (pointBean.getPointStatus()) {
            "异常" -> {
                inspection_situation_tv.text = "点位异常"
                abnormal_reason_tv.text = pointBean.abnormalReason
                inspection_situation_layout.visibility = View.VISIBLE
            }
            "漏检" -> {
                inspection_situation_tv.text = "点位漏检"
                abnormal_reason_tv.text = pointBean.abnormalReason
                inspection_situation_layout.visibility = View.VISIBLE
            }
            "已完成" -> {
                inspection_situation_layout.visibility = View.GONE
            }
            "未完成" -> {
                inspection_situation_layout.visibility = View.GONE
            }
        }
    }

    /**
     * With scan true the explanation is always shown, editable only while unfinished. With scan
     * false it is read-only and hidden when pointBean has no text.
     */
    private fun showHideInspectionExplain(scan: Boolean, isFinish: Boolean) {
        val hasExplain = !pointBean.inspectorExplain.isNullOrBlank()
        if (scan) {
            explain_tv.isEnabled = !isFinish
            explain_group.visibility = View.VISIBLE
            if (hasExplain) {
                explain_tv.setText(pointBean.inspectorExplain)
            }
        } else {
            explain_tv.isEnabled = false
            if (hasExplain) {
                explain_group.visibility = View.VISIBLE
                explain_tv.setText(pointBean.inspectorExplain)
            } else {
                explain_group.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        recycler_standards.adapter = standardAdapter
        recycler_standards.layoutManager = LinearLayoutManager(this)
        renovation_project_list.adapter = projectAdapter
        renovation_project_list.layoutManager = GridLayoutManager(this, 2)
        addListener()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_renovation_inspection_point
    }

    fun addListener() {
        // Both toggles use hideOrShow, so the button label always names the next action.
        project_close_btn.setOnClickListener {
            hideOrShow(renovation_project_list, project_close_btn)
        }
        renovation_info_close_btn.setOnClickListener {
            hideOrShow(renovation_info_layout, renovation_info_close_btn)
        }
        // b is the pass flag and s is the reason. A pass clears nopassReason so no stale reason
        // stays behind. If no standard has been tapped yet, the callback does nothing.
        // notifyDataSetChanged redraws every row.
        aduitAlertDialog.setAuditListener { b, s ->
            currentStandardBean?.apply {
                result = b
                if (b) {
                    nopassReason = ""
                } else {
                    nopassReason = s
                }
                standardAdapter.notifyDataSetChanged()
            }
        }
        // The lambda's position is the row index passed to editStandard; it shadows the position
        // field.
        standardAdapter.setOnItemChildClickListener { _, _, position ->
            editStandard(position)
        }
        report_btn.setOnClickListener {
            reportRectify()
        }
        save_btn.setOnClickListener {
            savePointInspectionInfo()
        }
    }

    /**
     * The result and reason passed to show are the standard's current values, so the dialog opens
     * with what was chosen earlier.
     */
    private fun editStandard(position: Int) {
        currentStandardBean =
            standardAdapter.data[position] as RenovationInspectionStandardBean
        aduitAlertDialog.show(
            currentStandardBean!!.concentName,
            currentStandardBean!!.result,
            currentStandardBean!!.nopassReason
        )
    }

    /**
     * initData sets the title text, so an empty title makes this a no-op. The text then decides
     * which screen to open.
     */
    override fun rightOnClick() {
        val rightIconres = titleLayout.rightTitle
        if (rightIconres.isNullOrBlank()) return
        // Once the point has been uploaded, both title actions are blocked.
        if (pointBean.uploadFinish) {
            CommonToast.getInstance("已提交的巡检点不能修改").show()
            return
        }
        if (rightIconres.contains("异常事件")) {
            val intent = Intent(this, RenovationInspectionAbnormalEventActivity::class.java)
            intent.putExtra("pointBean", pointBean)
            // Request code checked in onActivityResult
            startActivityForResult(intent, 1089)
        } else if (rightIconres.contains("已有整改")) {
            val intent = Intent(this, RenovationRectifyListFromPointActivity::class.java)
            intent.putExtra("sourceId", pointBean.billId)
            startActivity(intent)
        }
    }

    /**
     * The label is set to the action the next tap performs: "展开" when the view gets hidden, "收起"
     * when it gets shown.
     */
    private fun hideOrShow(viewLayout: View, title: TextView) {
        if (viewLayout.visibility == View.VISIBLE) {
            title.text = "展开"
            viewLayout.visibility = View.GONE
        } else {
            title.text = "收起"
            viewLayout.visibility = View.VISIBLE
        }
    }

    private fun putData(pointBean: RenovationInspectionPointBean) {
        house_name_tv.text = pointBean.houseName + ""
        // The standards list is replaced on every call, so it shows exactly pointBean's inspection
        // details.
        standardAdapter.setNewData(pointBean.decorateBillInspectionDetailsList)
        // The project grid and construction fields are filled only when decorateBill is present;
        // otherwise they keep their layout defaults.
        pointBean.decorateBill?.let { decorateBill ->
            projectAdapter.setNewData(decorateBill.projects)
            constructionName_tv.text = decorateBill.constructionName
            decorateStartDate_tv.text = decorateBill.decorateStartDate
            decorateEndDate_tv.text = decorateBill.decorateEndDate
            pernum_tv.text = "${decorateBill.pernum}"
            dutyPerson_tv.text = decorateBill.dutyPerson
            dutyPersonPhone_tv.text = decorateBill.dutyPersonPhone
        }
    }

    private fun savePointInspectionInfo() {
        val explainMessage: String = explain_tv.text.toString()
        // Blank input never overwrites an explanation pointBean already holds.
        if (!explainMessage.isNullOrBlank()) {
            pointBean.inspectorExplain = explainMessage
        }
        resetToFirstLoad()
        // The result comes back asynchronously through the savePointInspectionInfo(data) override
        // below.
        mPresenter.savePointInspectionInfo(pointBean)
    }

    override fun savePointInspectionInfo(data: RenovationInspectionBean) {
        CommonToast.getInstance("保存巡检数据成功").show()
        // Any billState other than "UN_COMPLETE" counts as the whole bill being finished. For
        // example, "COMPLETE" posts "巡检单完成", while "UN_COMPLETE" posts "巡检点完成".
        val type = if (data.billState != "UN_COMPLETE") {
            "巡检单完成"
        } else {
            "巡检点完成"
        }
        val operateInfo = InspectionOperationInfo(type)
        EventBus.getDefault().post(operateInfo)
        val intent = Intent()
        // The caller reads the updated bill under the key "renovationInspectionBean" when it gets
        // RESULT_OK.
        intent.putExtra("renovationInspectionBean", data)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun reportRectify() {
        // Started without waiting for a result, so this screen stays open afterwards.
        val intent = Intent(this, RenovationReportRectifyActivity::class.java)
        intent.putExtra("pointBean", pointBean)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1089 is the request from the abnormal-event screen. When it succeeds, this screen also
        // closes with RESULT_OK, but without the bill extra that the save path adds.
        if (requestCode == 1089 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
