/*
 * Binds one transfer or reinforcement request. The agree and refuse buttons are shown only while
 * state is exactly 待处理; both are child clicks that the list screen turns into dealRanTra calls.
 */
package com.taldarex.wuye.MaintainWork.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taldarex.wuye.MaintainWork.bean.TransferReinforceBean
import com.taldarex.wuye.R

/**
 * 暂接 / 转单申请：工单、申请人、时间、状态；待处理的申请可同意或拒绝
 */
class TransferReinforceAdapter : BaseQuickAdapter<TransferReinforceBean, BaseViewHolder>(R.layout.item_transfer_reinforce) {
    override fun convert(helper: BaseViewHolder, item: TransferReinforceBean) {
        // Any other state, including null, hides both buttons.
        val waiting = item.state == "待处理"
        helper.setText(R.id.tv_rantra_name, item.taskName.orEmpty())
                .setText(R.id.tv_rantra_person, "${item.applyUserName.orEmpty()} ${item.createTime.orEmpty()}")
                .setText(R.id.tv_rantra_state, item.state.orEmpty())
                .setVisible(R.id.btn_agree, waiting)
                .setVisible(R.id.btn_refuse, waiting)
                .addOnClickListener(R.id.btn_agree)
                .addOnClickListener(R.id.btn_refuse)
    }
}
