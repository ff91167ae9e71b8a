/*
 * Shows one contract as a single text block. initData asks MessagePresenter for the contract whose
 * id came in the intent, and the presenter calls getContractDetail back to fill the view.
 */
package com.taldarex.wuye.V2.message.activity

import android.widget.TextView
import com.taldarex.wuye.Base.BaseActivity
import com.taldarex.wuye.R
import com.taldarex.wuye.V2.message.bean.ContractDetailBean
import com.taldarex.wuye.V2.message.model.MessageModel
import com.taldarex.wuye.V2.message.presenter.MessagePresenter
import com.taldarex.wuye.V2.message.view.ContractDetailView

/**
 * 合同消息所指的合同（extra：contractId）；消息列表在打开它时已把这条消息记为已读
 */
class ContractDetailActivity : BaseActivity<MessagePresenter>(), ContractDetailView {

    override fun getLayoutId(): Int = R.layout.activity_contract_detail

    override fun initPresenter() {
        // apply runs initPresenter on the new presenter, and this@ContractDetailActivity passes
        // the activity, not the presenter, as the view.
        mPresenter = MessagePresenter().apply { initPresenter(MessageModel(), this@ContractDetailActivity) }
    }

    override fun initView() {
        titleLayout.setContentTitle("合同详情")
    }

    override fun initData() {
        // A missing extra gives id 0, which is still sent to the presenter.
        mPresenter.getContractDetail(intent.getLongExtra("contractId", 0))
    }

    override fun getContractDetail(contractDetailBean: ContractDetailBean) {
        // String templates print a null field as the text null, so a missing code shows as
        // 编号：null.
        findViewById<TextView>(R.id.contract_detail_tv).text = "${contractDetailBean.contractName}\n编号：${contractDetailBean.contractCode}\n" +
                "客户：${contractDetailBean.customerName}\n期限：${contractDetailBean.startDate} ~ ${contractDetailBean.endDate}"
    }

    override fun updateUserAllMsgToRead(data: String) {
        // not asked here: the message list marks the message read when it opens this screen
    }
}
