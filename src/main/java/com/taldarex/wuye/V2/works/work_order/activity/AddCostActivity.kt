/*
 * Edits the three costs of a work order and returns them with a charging object. One shared
 * TextWatcher recomputes the total through total() on every edit, and save calls the same total(),
 * so total_cost matches what was shown. Each amount is parsed by cost(), which turns bad or empty
 * text into zero. When material cost may not change, it comes from the double extra
 * currentMaterialCost and the field is disabled.
 */
package com.taldarex.wuye.V2.works.work_order.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.taldarex.wuye.Base.BaseViewBindActivity
import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Utils.ArithUtils
import com.taldarex.wuye.Utils.MoneyUtil
import com.taldarex.wuye.databinding.ActivityAddCostBinding
import com.taldarex.wuye.widget.CommonToast

/**
 * 费用（extras laborCost、materialCost、otherCost、chargeObject、materialCostCanBeChange、
 * currentMaterialCost）：三项费用相加为合计；材料费只有项目允许时可改。以 RESULT_OK 返回各项、
 * total_cost 和 chargeObject。
 */
class AddCostActivity : BaseViewBindActivity<ActivityAddCostBinding, BasePresenter<*, *>>() {
    private val chargeObjects = arrayOf<CharSequence>("业主", "租户")

    override fun getmViewBinding(): ActivityAddCostBinding = ActivityAddCostBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.mTitleLayout.setContentTitle("费用")
        mViewBinding.laborCost.setText(intent.getStringExtra("laborCost") ?: "0")
        mViewBinding.otherCost.setText(intent.getStringExtra("otherCost") ?: "0")
        val canChange = intent.getBooleanExtra("materialCostCanBeChange", false)
        // If the amount may be changed, it comes from the string extra, and a missing one shows 0
        // below. Otherwise the double is rounded by MoneyUtil.round.
        val material = if (canChange) intent.getStringExtra("materialCost")
        else MoneyUtil.round(intent.getDoubleExtra("currentMaterialCost", 0.0))
        mViewBinding.materialCost.setText(material ?: "0")
        mViewBinding.materialCost.isEnabled = canChange
        // Starts empty when no charging object was passed; save refuses an empty one.
        mViewBinding.chargingObjectTv.setTextStr(intent.getStringExtra("chargeObject") ?: "")
        mViewBinding.chargingObjectTv.setTextClickListener {
            AlertDialog.Builder(this).setItems(chargeObjects) { _, which ->
                mViewBinding.chargingObjectTv.setTextStr(chargeObjects[which].toString())
            }.show()
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showTotal()
        }
        // The watcher is attached after the initial setText calls, so those calls do not trigger
        // it, and showTotal is called once below instead.
        listOf(mViewBinding.laborCost, mViewBinding.materialCost, mViewBinding.otherCost).forEach {
            it.addTextChangedListener(watcher)
        }
        showTotal()
        mViewBinding.btnCancel.setOnClickListener { finish() }
        mViewBinding.btnSave.setOnClickListener { save() }
    }

    /**
     * Unparsable text counts as 0.0: "12.5" gives 12.5, while "", "abc" and "1,000" all give 0.0.
     */
    private fun cost(text: CharSequence?): Double = text?.toString()?.toDoubleOrNull() ?: 0.0

    /**
     * Adds labor and material first, then other. For example, "100", "" and "20.5" give
     * MoneyUtil.round of 120.5.
     */
    private fun total(): String = MoneyUtil.round(ArithUtils.add(ArithUtils.add(cost(mViewBinding.laborCost.text),
        cost(mViewBinding.materialCost.text)), cost(mViewBinding.otherCost.text)))

    private fun showTotal() {
        mViewBinding.totalCost.text = total()
    }

    private fun save() {
        if (mViewBinding.chargingObjectTv.textStr.isEmpty()) {
            CommonToast.getInstance("请选择收费对象").show()
            return
        }
        val data = Intent()
        // Each amount goes back rounded rather than as typed, so unparsable text comes back as the
        // rounded zero.
        data.putExtra("laborCost", MoneyUtil.round(cost(mViewBinding.laborCost.text)))
        data.putExtra("materialCost", MoneyUtil.round(cost(mViewBinding.materialCost.text)))
        data.putExtra("otherCost", MoneyUtil.round(cost(mViewBinding.otherCost.text)))
        data.putExtra("total_cost", total())
        data.putExtra("chargeObject", mViewBinding.chargingObjectTv.textStr)
        // Cancel finishes without calling setResult, so the caller then gets RESULT_CANCELED and
        // no data.
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
