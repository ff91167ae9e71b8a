/*
 * Subscribes to each MessageModel call and forwards the payload to whichever view is attached,
 * casting with as? so one presenter can serve both the message list page and the contract detail
 * page; a view of neither type receives nothing.
 */
package com.taldarex.wuye.V2.message.presenter

import com.taldarex.wuye.Base.BasePresenter
import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.Base.ResultObserver
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.message.bean.ContractDetailBean
import com.taldarex.wuye.V2.message.bean.MessageItemBean
import com.taldarex.wuye.V2.message.model.MessageModel
import com.taldarex.wuye.V2.message.view.ContractDetailView
import com.taldarex.wuye.V2.message.view.MessageView

/**
 * 消息列表与合同详情共用；结果交给所连视图实现的那个接口
 */
class MessagePresenter : BasePresenter<MessageModel, BaseView>() {

    fun getMessageList(pageNum: Int, pageSize: Int) {
        model.getMessageList(pageNum, pageSize).subscribe(object : ResultObserver<PagingBean<MessageItemBean>>(this) {
            // Only a MessageView receives the page; if a ContractDetailView is attached, the
            // result is dropped.
            override fun _onNext(t: PagingBean<MessageItemBean>) {
                (view as? MessageView)?.getMessageList(t)
            }
        })
    }

    fun updateUserAllMsgToRead(msgId: Long?) {
        model.updateUserAllMsgToRead(msgId).subscribe(object : ResultObserver<String>(this) {
            // The result goes to both view kinds, so marking messages read works from the list
            // page as well as from contract detail.
            override fun _onNext(t: String) {
                (view as? MessageView)?.updateUserAllMsgToRead(t)
                (view as? ContractDetailView)?.updateUserAllMsgToRead(t)
            }
        })
    }

    fun getContractDetail(contractId: Long) {
        model.getContractDetail(contractId).subscribe(object : ResultObserver<ContractDetailBean>(this) {
            override fun _onNext(t: ContractDetailBean) {
                (view as? ContractDetailView)?.getContractDetail(t)
            }
        })
    }
}
