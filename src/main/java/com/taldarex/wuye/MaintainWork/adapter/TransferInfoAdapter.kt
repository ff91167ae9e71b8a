/*
 * Same row as ReinforceInfoAdapter, except that only the view-equipment button is registered as a
 * child click; the owning screen handles it.
 */
package com.taldarex.wuye.MaintainWork.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.MaintainWork.bean.TransferReinforceInfoBean
import com.taldarex.wuye.R

/**
 * 转单记录：申请人 → 接收人、状态、时间；查看设备
 */
class TransferInfoAdapter(layoutResId: Int) : BaseQuickAdapter<TransferReinforceInfoBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: TransferReinforceInfoBean) {
        helper.setText(R.id.tv_info_person, "${item.applyUserName.orEmpty()} → ${item.receiveUserName.orEmpty()}")
                .setText(R.id.tv_info_state, "${item.state.orEmpty()} ${item.createTime.orEmpty()}")
                .addOnClickListener(R.id.view_equipment_btn)
    }
}
