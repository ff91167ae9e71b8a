package com.taldarex.wuye.V2.message.netservice

import com.taldarex.wuye.Base.HttpResult
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.message.bean.ContractDetailBean
import com.taldarex.wuye.V2.message.bean.MessageItemBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 消息中心。第一次提交没有留下这些路径，这里用最直白的名字（见 README）。
 */
interface MessageService {
    //消息列表
    @FormUrlEncoded
    @POST("message/list")
    fun getMessageList(@Field("pageNum") pageNum: Int, @Field("pageSize") pageSize: Int): Observable<HttpResult<PagingBean<MessageItemBean>>>

    //消息已读：带 msgId 时只读这一条，否则读我的全部消息
    @FormUrlEncoded
    @POST("message/readAll")
    fun updateUserAllMsgToRead(@Field("msgId") msgId: Long?): Observable<HttpResult<String>>

    //合同详情
    @FormUrlEncoded
    @POST("message/contractDetail")
    fun getContractDetail(@Field("contractId") contractId: Long): Observable<HttpResult<ContractDetailBean>>
}
