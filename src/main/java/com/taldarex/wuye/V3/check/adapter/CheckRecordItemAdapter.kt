/*
 * Binds check record rows and decides whether each row shows a start button. That choice comes
 * from a status string the owning screen sets on the adapter, not from any field of the item. A
 * tap on a visible button is reported to the adapter's child-click listener for R.id.btn_start.
 */
package com.taldarex.wuye.V3.check.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V3.check.bean.CheckRecordItem
import com.taldarex.wuye.V3.check.contant.initShape

class CheckRecordItemAdapter :
    BaseQuickAdapter<CheckRecordItem, BaseViewHolder>(R.layout.item_check_record_home_layout) {

    /**
     * Must be set before rows are bound. convert reads it for every row, so all rows share one
     * button state.
     */
    var status: String = ""


    private fun isShowStartButton(): Boolean {
        return status == "待检查"
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: CheckRecordItem) {

        val startBtn = helper.getView<TextView>(R.id.btn_start)
        if (isShowStartButton()) {
            // Only rows bound while the status allows it get the click registration, so child
            // clicks come from visible buttons alone.
            startBtn.visibility = View.VISIBLE
            startBtn.background = initShape("#178FFE")
            helper.addOnClickListener(R.id.btn_start)
        } else {
            // The button is hidden explicitly because views are recycled from rows that may have
            // shown it, and GONE also frees its space.
            startBtn.visibility = View.GONE
        }
        helper.setText(com.taldarex.saas.R.id.code_tv, item.code ?: "---")
        helper.setText(R.id.checkPlanName_tv, item.checkPlanName ?: "---")
        helper.setText(R.id.checkTypeName_tv, item.checkTypeName ?: "---")
        helper.setText(R.id.date_tv, "${item.planStartDate}至${item.planEndDate}")
    }

}
