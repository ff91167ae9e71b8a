package com.taldarex.wuye.V2.message.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.learn.bean.PagingBean
import com.taldarex.wuye.V2.message.bean.MessageItemBean

/**
 * desc : 消息列表view
 */

interface MessageView : BaseView {
    //获取消息列表
    fun getMessageList(data: PagingBean<MessageItemBean>)

    //消息已读功能
    fun updateUserAllMsgToRead(data: String)
}
