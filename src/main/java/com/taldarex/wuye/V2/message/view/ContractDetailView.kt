package com.taldarex.wuye.V2.message.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.message.bean.ContractDetailBean

/**
 *
 * desc : 消息详情view
 */

interface ContractDetailView : BaseView {
    //消息已读功能
    fun updateUserAllMsgToRead(data: String)

    //获取合同详情
    fun getContractDetail(contractDetailBean: ContractDetailBean)
}
