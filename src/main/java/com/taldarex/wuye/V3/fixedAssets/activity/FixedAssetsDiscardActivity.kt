/*
 * Lets a user file a scrap request for the single fixed asset passed in through the intent. When
 * loading, initData reads that asset, asks the presenter for the scrap-category dictionary, and
 * asks for a new bill code. The presenter answers through getDictionaryList and codeCreate, which
 * fill the category cache and the code field. The user picks a category from a picker built over
 * that cache and types a reason. submit checks the code, the category and the reason, then sends
 * one request, and the requestFixedAssetsDiscard callback closes the screen with RESULT_OK.
 */
package com.taldarex.wuye.V3.fixedAssets.activity

import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.works.work_order.bean.DictionaryTypeBean
import com.taldarex.wuye.V2.works.work_order.view.DictionaryListView
import com.taldarex.wuye.V3.fixedAssets.bean.FixedAssetsDetail
import com.taldarex.wuye.V3.fixedAssets.model.FixedAssetsLedgerModel
import com.taldarex.wuye.V3.fixedAssets.presenter.FixedAssetsLedgerOperationPresenter
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsCodeCreateView
import com.taldarex.wuye.V3.fixedAssets.view.FixedAssetsDiscardView
import com.taldarex.wuye.databinding.ActivityFixedAssetsDiscardBinding
import com.taldarex.wuye.widget.CommonToast

class FixedAssetsDiscardActivity :
    BaseViewBindActivity<ActivityFixedAssetsDiscardBinding, FixedAssetsLedgerOperationPresenter>(),
    FixedAssetsDiscardView, FixedAssetsCodeCreateView, DictionaryListView {

    /**
     * Assigned in initData, and both createCode and submit read it, so neither may run before
     * initData. A missing or differently typed "detail" extra makes the cast there throw.
     */
    private lateinit var fixedAssetsDetail: FixedAssetsDetail

    override fun getmViewBinding(): ActivityFixedAssetsDiscardBinding {
        return ActivityFixedAssetsDiscardBinding.inflate(layoutInflater)
    }

    override fun initPresenter() {
        mPresenter = FixedAssetsLedgerOperationPresenter()
        mPresenter.initPresenter(FixedAssetsLedgerModel(), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.btnSubmit.setOnClickListener {
            submit()
        }
        mViewBinding.btnType.setOnClickListener {
            choiceType()
        }
    }

    override fun initData() {

        fixedAssetsDetail = intent.getSerializableExtra("detail") as FixedAssetsDetail

        // The list arrives asynchronously through getDictionaryList, so the picker may be opened
        // before it is filled.
        mPresenter.getDictionaryList("报废类别")

        // Called after fixedAssetsDetail is set because the code request uses its org, project and
        // tenant ids.
        createCode()
    }

    /**
     * Built lazily, so the picker is created on the first choiceType call and not while the screen
     * starts.
     */
    private val optionsPickerView by lazy { initDialog() }

    private fun initDialog(): OptionsPickerView<DictionaryTypeBean> {
        // options1 indexes dictionaryBeans, the same list passed to setPicker, so picking the
        // third row sets dictionaryType to dictionaryBeans[2] and shows its dictValue.
        return OptionsPickerBuilder(this) { options1: Int, _: Int, _: Int, _: View? ->
            dictionaryType = dictionaryBeans[options1]
            mViewBinding.scrapTypeNameTv.text = dictionaryType?.dictValue
        }.isCenterLabel(false)
            .setTitleColor(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setDividerColor(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setTextColorCenter(ActivityCompat.getColor(this, R.color.color_ff333333))
            .setDecorView(null)
            .build()
    }

    /**
     * Category cache that only getDictionaryList fills. The picker indexes it directly.
     */
    private val dictionaryBeans = arrayListOf<DictionaryTypeBean>()

    override fun getDictionaryList(list: List<DictionaryTypeBean>?) {
        // A null or empty answer leaves the cache as it was. If nothing ever arrives, choiceType
        // keeps showing its toast.
        if (!list.isNullOrEmpty()) {
            dictionaryBeans.clear()
            dictionaryBeans.addAll(list)
        }
    }

    fun createCode() {
        // Null asset ids are sent as empty strings, not left out of the map.
        val map = linkedMapOf<String, String>()
        map["codeRuleBill"] = "报废单"
        map["orgId"] = fixedAssetsDetail.belongOrgId ?: ""
        map["projectId"] = fixedAssetsDetail.projectId ?: ""
        map["tenantId"] = fixedAssetsDetail.tenantId ?: ""
        resetToFirstLoad()
        mPresenter.createCode(map)
    }

    /**
     * The checks run in order: code, then category, then reason. The first one that fails shows
     * its toast and stops the request.
     */
    fun submit() {
        val code = mViewBinding.codeTv.text.toString().trim()
        val reason = mViewBinding.scrapReasonTv.text.toString().trim()
        if (code.isBlank()) {
            CommonToast.getInstance("未获取到单据编号，请返回重试").show()
            return
        }
        if (dictionaryType == null) {
            CommonToast.getInstance("未获取到报废类别，请先选择类别").show()
            return
        }
        if (reason.isBlank()) {
            CommonToast.getInstance("请输入报废原因").show()
            return
        }
        val map = linkedMapOf<String, Any>()
        map["code"] = code
        // noAudit is always sent as true from this screen.
        map["noAudit"] = true
        map["scrapTypeId"] = dictionaryType?.id ?: ""
        map["scrapTypeName"] = dictionaryType?.dictValue ?: ""
        map["belongOrgId"] = fixedAssetsDetail.belongOrgId ?: ""
        map["belongOrgName"] = fixedAssetsDetail.belongOrgName ?: ""
        val detailMap = linkedMapOf<String, Any?>()
        detailMap["fixedAssetId"] = fixedAssetsDetail.serviceId
        // The detail list holds exactly one entry, the asset's serviceId, because each request
        // scraps one asset.
        map["scarpDetailVos"] = arrayListOf(detailMap)
        if (!reason.isBlank()) {
            map["scrapReason"] = reason
        }
        resetToFirstLoad()
        mPresenter.requestFixedAssetsDiscard(map)
    }

    /**
     * Stays null until the user picks from the picker. submit refuses to send while it is null.
     */
    private var dictionaryType: DictionaryTypeBean? = null

    private fun choiceType() {
        if (dictionaryBeans.isNotEmpty()) {
            // The picker is given the current cache on every open, so a list that arrives later is
            // picked up.
            optionsPickerView.setPicker(dictionaryBeans)
            optionsPickerView.show()
        } else {
            CommonToast.getInstance("未获取到报废类别数据，请返回重试").show()
        }
    }

    override fun requestFixedAssetsDiscard(data: String?) {
        // The response body is ignored. The caller only learns success through RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    override fun codeCreate(data: String?) {
        // submit later reads this text back, and a blank value blocks submission.
        mViewBinding.codeTv.setText(data)
    }
}
