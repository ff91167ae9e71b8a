/*
 * Lets the user return an asset they received. On start it reads the FixedAssetsDetail from the
 * "detail" extra, shows today's date and requests the receive record by serviceId, which the
 * presenter delivers to requestFixedAssetsRecipient. The user sets a return date and an
 * explanation; submit writes them into the record's first detail entry and sends that entry
 * together with the record id. A successful reply sets RESULT_OK and closes the screen, and submit
 * stops with a toast while the record has not arrived.
 */
package com.taldarex.wuye.V3.fixedAssets.activity

import android.os.Bundle
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetail
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsUseSingleRecord
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsLedgerModel
import com.taldarex.wuye.V3.fixedAssets.presenter.FixedAssetsLedgerOperationPresenter
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsReturnView
import com.taldarex.wuye.databinding.ActivityFixedAssetsReturnBinding
import com.taldarex.wuye.widget.CommonToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

/**
 * 固定资产 - 固定资产归还
 */
class FixedAssetsReturnActivity : BaseViewBindActivity<ActivityFixedAssetsReturnBinding,FixedAssetsLedgerOperationPresenter>() ,FixedAssetsReturnView {
    private lateinit var fixedAssetsDetail: FixedAssetsDetail //固定资产详情
    private var fixedAssetsUseSingleRecord: FixedAssetsUseSingleRecord? = null //固定资产详情领用单条记录
    /**
     * Shared by initData and the picker callback, so the default and picked dates both use
     * year-month-day text.
     */
    private val sf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    override fun getmViewBinding(): ActivityFixedAssetsReturnBinding = ActivityFixedAssetsReturnBinding.inflate(layoutInflater)

    override fun initPresenter() {
        mPresenter = FixedAssetsLedgerOperationPresenter()
        mPresenter.initPresenter(FixedAssetsLedgerModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.btnSubmit.setOnClickListener { submit() }
        mViewBinding.btnDate.setOnClickListener { choiceTime() }
    }

    override fun initData() {
        // Casting a missing or differently typed extra throws, so callers must always pass a
        // FixedAssetsDetail under "detail".
        fixedAssetsDetail = intent.getSerializableExtra("detail") as FixedAssetsDetail
        mViewBinding.receiveDateTv.text = sf.format(Date())
        requestFixedAssetsRecipient()
    }

    /**
     * 获取固定资产详情领取记录
     */
    private fun requestFixedAssetsRecipient() {
        val param: MutableMap<String, String> = LinkedHashMap()
        // A null serviceId throws at the !! before the request is sent.
        param["id"] = fixedAssetsDetail.serviceId!!
        mPresenter.requestFixedAssetsRecipient(param)
    }

    /**
     * Called asynchronously by the presenter; until then submit refuses to send.
     */
    override fun requestFixedAssetsRecipient(data: FixedAssetsUseSingleRecord) {
        fixedAssetsUseSingleRecord = data
    }

    private fun submit() {
        val updateDateStr = mViewBinding.receiveDateTv.text.toString()
        val updateExplainStr = mViewBinding.receiveExplainTv.text.toString().trim()
        // Checks run as date, explanation, then record, and the first failure shows its toast and
        // returns.
        if (updateDateStr.isBlank()) {
            CommonToast.getInstance("请选择归还日期").show()
            return
        }
        if (updateExplainStr.isBlank()) {
            CommonToast.getInstance("请输入归还说明").show()
            return
        }
        // A record without any detail entries is treated the same as no record at all.
        if (fixedAssetsUseSingleRecord == null || fixedAssetsUseSingleRecord!!.recipientDetailVos.isNullOrEmpty()) {
            CommonToast.getInstance("未获取到固定资产详情领用单条记录，请返回重试").show()
            return
        }
        val param1 = LinkedHashMap<String,Any>()
        // recordId falls back to an empty string when null.
        param1["id"] = fixedAssetsUseSingleRecord!!.recordId ?: ""
        // Only the first detail entry is returned, and it is changed on the stored record itself,
        // so a second submit overwrites the same entry's return fields.
        val detailMap = fixedAssetsUseSingleRecord!!.recipientDetailVos!![0]
        detailMap.returnDate = updateDateStr
        detailMap.returnExplain = updateExplainStr
        param1["recipientDetailVoList"] = arrayListOf(detailMap) //领用详情列表
        // Runs only after every check passes, just before the return request.
        resetToFirstLoad()
        mPresenter.requestFixedAssetsReturn(param1)
    }

    /**
     *选择时间tyep: booleanArray of y（是否选择年） M（月） d（日） H（小时） m（分钟） s（秒）
     * ture 为选中 false 为不选
     */
    private fun choiceTime() {
        val selectTime = Calendar.getInstance()
        // The picker opens on the current moment, not on the date already shown.
        selectTime.time = Date()
        //时间选择器
        val pvTime = TimePickerBuilder(
            this
        ) { date, v -> //选中事件回调
            val time = sf.format(date.time)
            mViewBinding.receiveDateTv.text = time
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()
        pvTime.setDate(selectTime)
        pvTime.show()
    }

    /**
     * The reply data is ignored; success alone reports RESULT_OK and closes the screen.
     */
    override fun requestFixedAssetsReturn(data: String?) {
        setResult(RESULT_OK)
        finish()
    }
}
