/*
 * Standard stored with LitePal; result starts as true, so an item reads as passed until it is set
 * otherwise.
 */
package com.taldarex.wuye.renovation.bean

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 巡检点的巡检标准：concentName 标准内容，result 是否通过，nopassReason 不通过原因
 */
class RenovationInspectionStandardBean : LitePalSupport(), Serializable {
    var id: String? = null
    var concentName: String? = null
    var result: Boolean = true
    var nopassReason: String? = null
}
