/*
 * Offline acceptance bill with its items. Unlike the inspection beans, id and beanId have no
 * SerializedName, so their JSON names are the property names; beanId starts empty rather than
 * null.
 */
package com.taldarex.wuye.renovation.bean

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 装修验收单：下载后离线保存（beanId 为服务器id，billState 为本地状态 未完成/已完成），
 * details 为验收项目
 */
class RenovationAcceptanceBean : LitePalSupport(), Serializable {
    var id: Long = 0
    var beanId: String = ""
    var userId: String? = null
    var billState: String? = null
    var billId: String? = null
    var code: String? = null
    var businessDate: String? = null
    var houseCode: String? = null
    var runbrand: String? = null
    var type: String? = null
    var constructionName: String? = null
    var builderresponser: String? = null
    var builderresponserPhone: String? = null
    var memo: String? = null
    var details: ArrayList<RenovationAcceptanceDetailBean>? = null
}
