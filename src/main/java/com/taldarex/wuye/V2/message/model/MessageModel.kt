/*
 * Gives presenters the message-centre calls of MessageService. Each method forwards its arguments
 * unchanged and passes the returned Observable of HttpResult through
 * ObservableUtil.dataOrErrorOnUi, which turns it into an Observable of the bare payload type that
 * callers subscribe to.
 */
package com.taldarex.wuye.V2.message.model

import com.taldarex.wuye.Base.IBaseModel
import com.taldarex.wuye.RxApi.NewNetApi
import com.taldarex.wuye.RxApi.ObservableUtil
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.message.bean.ContractDetailBean
import com.taldarex.wuye.V2.message.bean.MessageItemBean
import com.taldarex.wuye.V2.message.netservice.MessageService
import io.reactivex.Observable

class MessageModel : IBaseModel() {
    /**
     * This is a custom getter, not a stored field, so every request asks NewNetApi.createService
     * for the service again.
     */
    private val service: MessageService
        get() = NewNetApi.createService(MessageService::class.java, 2)

    fun getMessageList(pageNum: Int, pageSize: Int): Observable<PagingBean<MessageItemBean>> {
        return ObservableUtil.dataOrErrorOnUi(service.getMessageList(pageNum, pageSize))
    }

    fun updateUserAllMsgToRead(msgId: Long?): Observable<String> {
        return ObservableUtil.dataOrErrorOnUi(service.updateUserAllMsgToRead(msgId))
    }

    fun getContractDetail(contractId: Long): Observable<ContractDetailBean> {
        return ObservableUtil.dataOrErrorOnUi(service.getContractDetail(contractId))
    }
}
