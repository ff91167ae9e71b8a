/*
 * One acceptance item stored with LitePal; AcceptanceProjectFragment writes its result and memo
 * and updates the row by its local id.
 */
package com.taldarex.wuye.renovation.bean

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 装修验收项目：name 项目，content 验收标准，result 验收结果（合格/不合格），memo 备注
 */
class RenovationAcceptanceDetailBean : LitePalSupport(), Serializable {
    var id: Long = 0
    var beanId: String? = null
    var userId: String? = null
    var name: String? = null
    var content: String? = null
    var result: String? = null
    var memo: String? = null
}
