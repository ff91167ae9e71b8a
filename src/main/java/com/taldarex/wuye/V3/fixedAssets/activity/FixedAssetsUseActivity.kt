/*
 * Lets the user issue one fixed asset to a recipient. The asset comes from the "detail" extra, the
 * recipient defaults to the logged-in user and the date defaults to today, and the presenter is
 * asked for a document code. The presenter answers through codeCreate, which fills codeTv. submit
 * waits for that code, builds the request map and calls requestFixedAssetsUse. Its success
 * callback returns RESULT_OK and closes the screen, and the person and date pickers may change the
 * recipient or date beforehand.
 */
package com.taldarex.wuye.V3.fixedAssets.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.V2.works.work_order.bean.OrgUserBean
import com.taldarex.wuye.V3.certificatephoto.activity.OrganizationPersonSingleActivity
import com.taldarex.wuye.V3.check.util.launchActivityForResultData
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetail
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsLedgerModel
import com.taldarex.wuye.V3.fixedAssets.presenter.FixedAssetsLedgerOperationPresenter
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsCodeCreateView
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsUseView
import com.taldarex.wuye.databinding.ActivityFixedAssetsUseBinding
import com.taldarex.wuye.widget.CommonToast

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FixedAssetsUseActivity :
    BaseViewBindActivity<ActivityFixedAssetsUseBinding, FixedAssetsLedgerOperationPresenter>(),
    FixedAssetsUseView, FixedAssetsCodeCreateView {

    /**
     * The default date, the picker callback and so the submitted receiveDate all use this one
     * date-only format, with a four-digit year and two-digit month and day.
     */
    private val sf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /**
     * Assigned in initData from the intent; createCode and submit read it, so calling them before
     * initData throws an uninitialized-property exception.
     */
    private lateinit var fixedAssetsDetail: FixedAssetsDetail
    /**
     * Starts as the logged-in user and is replaced by the picker result; its id and realName
     * become recipientId and recipientName on submit.
     */
    private lateinit var currentPerson: OrgUserBean

    override fun getmViewBinding() =
        ActivityFixedAssetsUseBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = FixedAssetsLedgerOperationPresenter().also {
            it.initPresenter(FixedAssetsLedgerModel(), this@FixedAssetsUseActivity)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.btnSubmit.setOnClickListener {
            submit()
        }
    }

    override fun initData() {
        // The cast throws if the extra is missing or of another type, so callers must always pass
        // a FixedAssetsDetail.
        fixedAssetsDetail = intent.getSerializableExtra("detail") as FixedAssetsDetail

        currentPerson = OrgUserBean().also {
            it.id = UserInfoUtil.getInstance().userId
            it.realName = UserInfoUtil.getInstance().name
        }
        mViewBinding.recipientNameTv.text = currentPerson.realName
        mViewBinding.receiveDateTv.text = sf.format(Date())

        mViewBinding.btnPerson.setOnClickListener {
            choicePerson()
        }

        mViewBinding.btnDate.setOnClickListener {
            choiceTime()
        }

        // Runs last in initData because it reads fixedAssetsDetail, which is set above.
        createCode()
    }

    fun createCode() {
        val params = mutableMapOf<String, Any>()
        params["codeRuleBill"] = "领用"
        // Missing ids are sent as empty strings rather than left out of the map.
        params["orgId"] = fixedAssetsDetail.belongOrgId ?: ""
        params["projectId"] = fixedAssetsDetail.projectId ?: ""
        params["tenantId"] = fixedAssetsDetail.tenantId ?: ""
        resetToFirstLoad()
        mPresenter.createCode(params)
    }

    fun submit() {
        val mCode: String = mViewBinding.codeTv.text.toString()
        // Submitting is blocked until codeCreate has filled the code, so a failed code request
        // leaves only the retry message.
        if (mCode.isBlank()) {
            CommonToast.getInstance("未获取到单据编号，请返回重试").show()
            return
        }

        val mReceiveExplainT: String = mViewBinding.receiveExplainTv.text.toString().trim()
        val mReceiveDateT: String = mViewBinding.receiveDateTv.text.toString()

        val params = mutableMapOf<String, Any>()
        params["code"] = mCode
        params["recipientId"] = currentPerson.id
        params["recipientName"] = currentPerson.realName
        params["receiveDate"] = mReceiveDateT
        params["belongOrgId"] = fixedAssetsDetail.belongOrgId ?: ""
        params["belongOrgName"] = fixedAssetsDetail.belongOrgName ?: ""

        // Each detail entry carries only the asset's serviceId, and the list has exactly one entry
        // because this screen issues a single asset.
        val mutableMap = mutableMapOf<String, Any?>()
        mutableMap["fixedAssetId"] = fixedAssetsDetail.serviceId
        params["recipientDetailVoList"] = arrayListOf(mutableMap)

        // The explanation is trimmed first, so text made only of whitespace is left out of the
        // request entirely.
        if (mReceiveExplainT.isNotBlank()) {
            params["receiveExplain"] = mReceiveExplainT
        }

        resetToFirstLoad()
        mPresenter.requestFixedAssetsUse(params)
    }

    /**
     * Registered as a property initializer so it exists before the activity starts; the result is
     * read from the "checkedItem" extra and updates both the field and the shown name.
     */
    private val choicePersonLauncher = launchActivityForResultData<OrgUserBean>(this, "checkedItem") {
        currentPerson = it
        mViewBinding.recipientNameTv.text = currentPerson.realName
    }

    private fun choicePerson() {
        val intent = Intent(this, OrganizationPersonSingleActivity::class.java)
        choicePersonLauncher.launch(intent)
    }

    private fun choiceTime() {
        // The picker always opens on today's date, not on the date currently shown.
        val selectedDate = Calendar.getInstance()
        selectedDate.time = Date()

        val pvTime = TimePickerBuilder(this) { date, v ->
            val timeText = sf.format(date.time)
            mViewBinding.receiveDateTv.text = timeText
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()
        // Only the year, month and day columns are enabled by setType, matching the date-only
        // format.
        pvTime.setDate(selectedDate)
        pvTime.show()
    }

    /**
     * The response text is ignored; RESULT_OK tells the caller the use request succeeded.
     */
    override fun requestFixedAssetsUse(data: String?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The returned code becomes the text that submit checks and sends.
     */
    override fun codeCreate(data: String?) {
        mViewBinding.codeTv.text = data
    }

}
