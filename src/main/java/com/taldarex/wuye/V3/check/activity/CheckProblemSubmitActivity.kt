/*
 * Reports a problem found during a check. The check record and check content arrive as intent
 * extras and are stored on the presenter. Four picker screens supply the problem type, risk level,
 * location and responsible party. Each result is stored on the presenter and its name is shown on
 * screen. On submit, submitData gathers those picks, the typed text fields and the attached
 * pictures and validates them with DataVerification. Only if validation passes does it call the
 * presenter. The presenter's success callback, checkProblemSubmit, shows a toast and closes the
 * screen.
 */
package com.taldarex.wuye.V3.check.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.V2.fileConfig.FileListViewConfig
import com.taldarex.wuye.V2.works.work_order.bean.HouseTreeBean
import com.taldarex.wuye.V3.check.bean.CheckContentDetail
import com.taldarex.wuye.V3.check.bean.CheckProblemType
import com.taldarex.wuye.V3.check.bean.CheckRecordDetail
import com.taldarex.wuye.V3.check.bean.CheckRiskLevel
import com.taldarex.wuye.V3.check.bean.OrgCustomer
import com.taldarex.wuye.V3.check.model.CheckRecordModel
import com.taldarex.wuye.V3.check.presenter.CheckProblemSubmitPresenter
import com.taldarex.wuye.V3.check.util.DataVerification
import com.taldarex.wuye.V3.check.util.launchActivityForResultData
import com.taldarex.wuye.V3.check.view.CheckProblemSubmitView
import com.taldarex.wuye.databinding.ActivityCheckProblemSubmitBinding
import com.taldarex.wuye.widget.CommonToast

class CheckProblemSubmitActivity : BaseViewBindActivity<ActivityCheckProblemSubmitBinding, CheckProblemSubmitPresenter>(), CheckProblemSubmitView {
    /**
     * Bound in initView to the presenter's submitPicList, so pictures added through this list are
     * the ones sent by submitData.
     */
    private lateinit var fileListViewConfig: FileListViewConfig

    //检查问题类型
    private lateinit var problemTypeLauncher: ActivityResultLauncher<Intent>

    //风险等级
    private lateinit var riskLevelLauncher: ActivityResultLauncher<Intent>

    //房屋
    private lateinit var houseLauncher: ActivityResultLauncher<Intent>

    //责任方
    private lateinit var orgCustomLauncher: ActivityResultLauncher<Intent>

    /**
     * initView reads mPresenter.submitPicList and every picker callback writes to mPresenter, so
     * the presenter must exist before initView runs.
     */
    override fun initPresenter() {
        mPresenter = CheckProblemSubmitPresenter()
        mPresenter.initPresenter(CheckRecordModel(), this)
    }

    override fun getmViewBinding(): ActivityCheckProblemSubmitBinding {
        return ActivityCheckProblemSubmitBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        fileListViewConfig = FileListViewConfig(this).apply {
            setPermissionRequest(mPermissionRequest)
            initFileListView(mViewBinding.picList, mPresenter.submitPicList, true)
        }

        mViewBinding.btnSubmitProblem.setOnClickListener { submitData() }
        mViewBinding.btnSelectProblemType.setOnClickListener { selectProblemType() }
        mViewBinding.btnSelectRiskLevel.setOnClickListener { selectRiskLevel() }
        mViewBinding.btnSelectHouse.setOnClickListener { selectHouse() }
        mViewBinding.btnSelectCustomer.setOnClickListener { selectCustomer() }
        expandCollapseLayout()

        // Each launcher's callback gets the picked object read under the key "data". It stores the
        // object on the presenter, where submitData reads it back, and shows a name from it. The
        // launchers are created here so they exist before any button click calls launch.
        problemTypeLauncher = launchActivityForResultData<CheckProblemType>("data") {
            mPresenter.checkProblemType = it
            mViewBinding.problemTypeNameTv.text = it.name
        }

        riskLevelLauncher = launchActivityForResultData<CheckRiskLevel>("data") {
            mPresenter.checkRiskLevel = it
            mViewBinding.riskLevelNameTv.text = it.riskName
        }

        houseLauncher = launchActivityForResultData<HouseTreeBean>("data") {
            mPresenter.houseTreeBean = it
            mViewBinding.houseNameTv.text = it.name
        }

        orgCustomLauncher = launchActivityForResultData<OrgCustomer>("data") {
            mPresenter.orgCustomer = it
            // The responsible party is nested and may be null; in that case the label is cleared
            // rather than showing "null".
            mViewBinding.customerNameTv.text = it.orgCustomer?.name ?: ""
        }
    }

    override fun initData() {
        // as? gives null when an extra is missing or of another type. The required project and
        // content fields then fail validation in submitData, so nothing can be submitted without
        // these extras.
        mPresenter.checkRecordDetail = intent.getSerializableExtra("checkRecordDetail") as? CheckRecordDetail
        mPresenter.checkContentDetail = intent.getSerializableExtra("checkContentDetail") as? CheckContentDetail
    }

    //选择检查问题类型
    private fun selectProblemType() {
        val intent = Intent(this, CheckProblemTypeActivity::class.java)
        problemTypeLauncher.launch(intent)
    }

    //风险等级
    private fun selectRiskLevel() {
        val intent = Intent(this, CheckRiskLevelActivity::class.java)
        riskLevelLauncher.launch(intent)
    }

    //选择房屋
    private fun selectHouse() {
        val intent = Intent(this, SelectProblemLocationActivity::class.java)
        // Passes the check record's project id to the location picker. The value is null if the
        // record extra was missing.
        intent.putExtra("projectId", mPresenter.checkRecordDetail?.projectId)
        houseLauncher.launch(intent)
    }

    //选择责任方
    private fun selectCustomer() {
        val intent = Intent(this, OrgCustomListActivity::class.java)
        orgCustomLauncher.launch(intent)
    }

    /**
     * The four pickers use launchers, but picture picking still returns through request codes, so
     * those results are handed to fileListViewConfig here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fileListViewConfig.addItemResult(requestCode, resultCode, data)
    }

    /**
     * The toggle decides by the button's current text. Only the exact text "查看更多" expands the
     * section; any other text collapses it and sets the text back to "查看更多".
     */
    private fun expandCollapseLayout() {
        mViewBinding.btnExpandCollapse.setOnClickListener {
            if (mViewBinding.btnExpandCollapse.text == "查看更多") {
                mViewBinding.expandCollapseLayout.visibility = View.VISIBLE
                mViewBinding.btnExpandCollapse.text = "收起"
            } else {
                mViewBinding.expandCollapseLayout.visibility = View.GONE
                mViewBinding.btnExpandCollapse.text = "查看更多"
            }
        }
    }

    /**
     * Reads text fields first, trimming whitespace, so a field holding only spaces counts as empty
     * text.
     */
    private fun submitData() {
        val locationDetail = mViewBinding.locationDetailTv.text.toString().trim()
        val problemEquipment = mViewBinding.problemEquipmentTv.text.toString().trim()
        val problemDescribed = mViewBinding.problemDescribedTv.text.toString().trim()
        val referenceStandards = mViewBinding.referenceStandardsTv.text.toString().trim()
        val impactConsequence = mViewBinding.impactConsequenceTv.text.toString().trim()
        val adviceMethod = mViewBinding.adviceMethodTv.text.toString().trim()
        val memo = mViewBinding.memoTv.text.toString().trim()

        val verification = DataVerification()
        // Each put takes a request key, a value, a display label and, when true, marks the field
        // as required. The keys before the 可选项 marker are required; the keys after it are
        // optional.
        verification.put("projectId", mPresenter.checkRecordDetail?.projectId, "项目id", true)
        verification.put("projectName", mPresenter.checkRecordDetail?.projectName, "项目名称", true)
        verification.put("checkRecordId", mPresenter.checkRecordDetail?.id, "检查记录id", true)
        verification.put("checkTypeId", mPresenter.checkRecordDetail?.checkTypeId, "业务类型id", true)
        verification.put("checkTypeName", mPresenter.checkRecordDetail?.checkTypeName, "业务类型名称", true)
        verification.put("checkRecordContentId", mPresenter.checkContentDetail?.id, "检查记录内容id", true)
        verification.put("checkRecordContentName", mPresenter.checkContentDetail?.name, "检查记录内容", true)
        verification.put("problemTypeId", mPresenter.checkProblemType?.id, "问题类型Id", true)
        verification.put("problemTypeName", mPresenter.checkProblemType?.name, "问题类型", true)
        verification.put("riskLevelId", mPresenter.checkRiskLevel?.id, "风险程度Id", true)
        verification.put("riskLevelName", mPresenter.checkRiskLevel?.riskName, "风险程度", true)
        verification.put("sourceId", mPresenter.houseTreeBean?.id, "问题位置Id", true)
        verification.put("sourceName", mPresenter.houseTreeBean?.name, "问题位置", true)
        // When no location is picked, an empty node type is passed to mapHouseType instead of
        // null.
        verification.put("sourceType", mPresenter.mapHouseType(mPresenter.houseTreeBean?.nodeType ?: ""), "问题位置类型", true)
        verification.put("problemDescribed", problemDescribed, "问题描述", true)
        //可选项
        verification.put("locationDetail", locationDetail, "详情位置")
        verification.put("problemEquipment", problemEquipment, "问题设备")
        // Without a chosen responsible party, both customer fields are sent as empty strings.
        verification.put("customerId", mPresenter.orgCustomer?.orgCustomer?.id ?: "", "问题归属方Id")
        verification.put("customerName", mPresenter.orgCustomer?.orgCustomer?.name ?: "", "问题归属方")
        verification.put("referenceStandards", referenceStandards, "参考标准")
        verification.put("impactConsequence", impactConsequence, "影响后果")
        verification.put("adviceMethod", adviceMethod, "建议措施")
        verification.put("memo", memo, "备注")

        // The first lambda shows the message DataVerification passes it when a check fails. The
        // second runs only once every check passes. It calls resetToFirstLoad, then submits the
        // collected map together with the picture list.
        verification.verificationData({ CommonToast.getInstance(it).show() }, {
            resetToFirstLoad()
            mPresenter.submitCheckProblem(verification.getData(), mPresenter.submitPicList)
        })
    }

    /**
     * The returned data is ignored; success only shows a toast and finishes the activity, so the
     * user returns to the previous screen.
     */
    override fun checkProblemSubmit(data: String?) {
        CommonToast.getInstance("提交问题成功!").show()
        finish()
    }
}
