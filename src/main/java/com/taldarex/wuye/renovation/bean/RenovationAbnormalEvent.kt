/*
 * Abnormal event stored per userId; the local row id maps to JSON dataBaseId and the server's id
 * maps to beanId, and the choice flag is stored with the row.
 */
package com.taldarex.wuye.renovation.bean

import com.google.gson.annotations.SerializedName
import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 装修巡检异常事件（下载后保存本地）：服务端的 "id" 为 beanId；choice 为本次是否选中
 */
class RenovationAbnormalEvent : LitePalSupport(), Serializable {
    @SerializedName("dataBaseId")
    var id: Long = 0
    @SerializedName("id")
    var beanId: String? = null
    var userId: String? = null
    var name: String? = null
    var choice: Boolean = false
}
