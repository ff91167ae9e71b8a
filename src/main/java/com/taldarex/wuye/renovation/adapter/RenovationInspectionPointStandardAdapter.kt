/*
 * Binds one inspection standard row, showing the no-pass reason only when result is false. Result
 * taps are registered only when setScan(true) and setStatus("进行中") were both called before a row
 * is bound; later calls affect only rows bound afterwards.
 */
package com.taldarex.wuye.renovation.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.renovation.bean.RenovationInspectionStandardBean

/**
 * 巡检标准：结果（通过 / 不通过）与不通过原因；扫码后进行中的巡检点可点击修改
 */
class RenovationInspectionPointStandardAdapter(layoutId: Int) : BaseQuickAdapter<RenovationInspectionStandardBean, BaseViewHolder>(layoutId) {
    private var scan = false
    private var status = ""

    fun setScan(scan: Boolean) {
        this.scan = scan
    }

    fun setStatus(status: String) {
        this.status = status
    }

    override fun convert(helper: BaseViewHolder, item: RenovationInspectionStandardBean) {
        helper.setText(R.id.item_name_tv, item.concentName)
            .setText(R.id.item_result_tv, if (item.result) "通过" else "不通过")
            .setText(R.id.item_reason_tv, item.nopassReason)
            .setVisible(R.id.item_reason_tv, !item.result)
        if (scan && status == "进行中") {
            helper.addOnClickListener(R.id.item_result_tv)
        }
    }
}
