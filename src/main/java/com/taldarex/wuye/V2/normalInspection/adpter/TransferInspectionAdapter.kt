/*
 * Rows of the transfer requests: the task bill, who hands it over and the bill's state.
 */
package com.taldarex.wuye.V2.normalInspection.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.normalInspection.bean.NormalInspectionDetail

class TransferInspectionAdapter(layoutResId: Int) : BaseQuickAdapter<NormalInspectionDetail, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: NormalInspectionDetail) {
        helper.setText(R.id.transfer_bill_name_tv, item.name ?: "")
        helper.setText(R.id.transfer_from_tv, "转单人：" + (item.fromName ?: ""))
        helper.setText(R.id.transfer_state_tv, item.billstatus ?: "")
    }
}
