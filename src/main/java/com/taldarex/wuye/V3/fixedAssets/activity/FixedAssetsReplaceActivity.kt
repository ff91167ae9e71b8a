/*
 * Lets the user swap an asset they received for another asset picked from the ledger. On start it
 * reads the detail passed in the "detail" extra, shows today's date and asks the presenter for the
 * matching receive record, which arrives later through requestFixedAssetsRecipient and is kept in
 * a field. The user picks the new asset through the ledger screen, opened for a result, and may
 * change the date with the picker. submit checks the inputs and the loaded record, then sends a
 * code-rule map plus a payload holding the new asset id, the old detail list and the old record. A
 * successful reply sets RESULT_OK and closes the screen.
 */
package com.taldarex.wuye.V3.fixedAssets.activity

import android.content.Intent
import android.os.Bundle
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.Utils.UserInfoUtil
import com.taldarex.wuye.V3.check.util.launchActivityForResultData
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetail
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsLedger
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsUseSingleRecord
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsLedgerModel
import com.taldarex.wuye.V3.fixedAssets.presenter.FixedAssetsLedgerOperationPresenter
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsReplaceView
import com.taldarex.wuye.databinding.ActivityFixedAssetsReplaceBinding
import com.taldarex.wuye.widget.CommonToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

/**
 *固定资产 - 固定资产更换
 */
class FixedAssetsReplaceActivity : BaseViewBindActivity<ActivityFixedAssetsReplaceBinding,FixedAssetsLedgerOperationPresenter>() ,FixedAssetsReplaceView {
    private lateinit var fixedAssetsDetail: FixedAssetsDetail //固定资产详情
    private var fixedAssetsUseSingleRecord: FixedAssetsUseSingleRecord? = null //固定资产详情领用单条记录
    private var replaceFixedAssetsLedger: FixedAssetsLedger? = null //需要更换的固定资产

    /**
     * Shared by initData and the picker callback, so the default date and a picked date both show
     * as year-month-day text, e.g. four-digit year, two-digit month, two-digit day.
     */
    private val sf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    /**
     * Holds the text passed to codeCreate, with null stored as an empty string.
     */
    private var code: String = ""

    /**
     *选择需要更换的固定资产启动器
     */
    private val choiceAssetsLauncher = launchActivityForResultData<FixedAssetsLedger>(
        dataKey = "asset",
        callBack = {
            replaceFixedAssetsLedger = it
            mViewBinding.assetNameTv.setText(replaceFixedAssetsLedger!!.assetName)
        }
    )

    override fun getmViewBinding(): ActivityFixedAssetsReplaceBinding = ActivityFixedAssetsReplaceBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = FixedAssetsLedgerOperationPresenter()
        mPresenter.initPresenter(FixedAssetsLedgerModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.btnAssets.setOnClickListener { startLegerPager() }
        mViewBinding.btnDate.setOnClickListener { choiceTime() }
        mViewBinding.btnSubmit.setOnClickListener { submit() }
    }

    override fun initData() {
        // The screen must be started with a FixedAssetsDetail under "detail"; a missing or
        // differently typed extra makes this cast throw.
        fixedAssetsDetail = intent.getSerializableExtra("detail") as FixedAssetsDetail
        mViewBinding.receiveDateTv.text = sf.format(Date())
        // The record comes back asynchronously, so submit may run before it arrives and then stops
        // with a toast.
        requestFixedAssetsRecipient()
    }
    /**
     * 跳转到固定资产台帐Activity
     */
    private fun startLegerPager() {
        val intent = Intent(this, FixedAssetsLedgerActivity::class.java)
        // The ledger screen gets isReplace set to true, and its chosen entry returns through
        // choiceAssetsLauncher.
        intent.putExtra("isReplace", true)
        choiceAssetsLauncher.launch(intent)
    }

    /**
     * 获取固定资产详情领取记录
     */
    private fun requestFixedAssetsRecipient() {
        val param: MutableMap<String, String> = LinkedHashMap()
        // serviceId must be non-null here, or the !! throws before any request is made.
        param["id"] = fixedAssetsDetail.serviceId!!
        mPresenter.requestFixedAssetsRecipient(param)
    }

    /**
     * Builds the arguments for the bill number: the fixed rule "领用" plus the org, project and
     * tenant of the chosen replacement asset, each an empty string when absent.
     */
    private fun createCodeMap(): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        map["codeRuleBill"] = "领用"
        map["orgId"] = replaceFixedAssetsLedger?.belongOrgId ?: ""
        map["projectId"] = replaceFixedAssetsLedger?.projectId ?: ""
        map["tenantId"] = replaceFixedAssetsLedger?.tenantId ?: ""
        return map
    }

    private fun submit() {
        val receiveDateStr = mViewBinding.receiveDateTv.text.toString()
        val receiveExplainStr = mViewBinding.receiveExplainTv.text.toString().trim()
        // The checks run in a fixed order (asset, date, explanation, loaded record), and the first
        // one that fails shows its toast and ends submit.
        if (replaceFixedAssetsLedger == null) {
            CommonToast.getInstance("请选择需要更换的固定资产").show()
            return
        }
        if (receiveDateStr.isBlank()) {
            CommonToast.getInstance("请选择更换日期").show()
            return
        }
        if (receiveExplainStr.isBlank()) {
            CommonToast.getInstance("请输入更换说明").show()
            return
        }
        if (fixedAssetsUseSingleRecord == null) {
            CommonToast.getInstance("未获取到固定资产详情领用单条记录，请返回重试").show()
            return
        }
        // The detail list is cleared on the copy, not on the stored record, so the old record goes
        // out without its list and a later retry can still read the list.
        val useSingleRecord = fixedAssetsUseSingleRecord!!.copy()
        val detailList = useSingleRecord.recipientDetailVos
        useSingleRecord.recipientDetailVos = null
        if (detailList.isNullOrEmpty()) {
            CommonToast.getInstance("更换前的固定资产详情为空，请返回重试").show()
            return
        }
        val param1 = LinkedHashMap<String,Any>()
        param1["belongOrgId"] = useSingleRecord.belongOrgId ?: ""
        param1["belongOrgName"] = useSingleRecord.belongOrgName ?: ""
        param1["receiveDate"] = receiveDateStr
        param1["receiveExplain"] = receiveExplainStr
        // The person receiving the new asset is always the logged-in user.
        param1["recipientId"] = UserInfoUtil.getInstance().userId
        param1["recipientName"] = UserInfoUtil.getInstance().name
        val fixedAssetsInstanceMap = LinkedHashMap<String,String>()
        fixedAssetsInstanceMap["fixedAssetId"] = replaceFixedAssetsLedger!!.id ?: ""
        // The new asset is sent as a one-entry list whose only key is fixedAssetId, e.g.
        // [{fixedAssetId=<chosen id>}].
        param1["recipientDetailVoList"] = arrayListOf(fixedAssetsInstanceMap) //领用详情
        param1["replaceRecipientDetailVoList"] = detailList //更换前的领用详情
        param1["replaceRecipientRecord"] = useSingleRecord //更换前的领用单条记录
        val codeMap = createCodeMap() //生成领用单编号参数
        // Reached only after every check passes, right before the request.
        resetToFirstLoad()
        mPresenter.requestFixedAssetsReplace(codeMap,param1)
    }

    /**
     * The reply data is not read; success alone returns RESULT_OK to the caller and closes the
     * screen.
     */
    override fun requestFixedAssetsReplace(data: String?) {
        setResult(RESULT_OK)
        finish()
    }

    override fun requestFixedAssetsRecipient(data: FixedAssetsUseSingleRecord) {
        fixedAssetsUseSingleRecord = data
    }

    override fun codeCreate(data: String?) {
        code = data ?: ""
    }

    /**
     *选择时间tyep: booleanArray of y（是否选择年） M（月） d（日） H（小时） m（分钟） s（秒）
     * ture 为选中 false 为不选
     */
    private fun choiceTime() {
        val selectTime = Calendar.getInstance()
        selectTime.time = Date()
        //时间选择器
        val pvTime = TimePickerBuilder(
            this
        ) { date, v -> //选中事件回调
            val time = sf.format(date.time)
            // The picked date is formatted with sf, so submit reads the same text format as the
            // default date.
            mViewBinding.receiveDateTv.text = time
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()
        // The picker opens on the current moment, not on the date already shown.
        pvTime.setDate(selectTime)
        pvTime.show()
    }

}
