/*
 * toString gives the name, or an empty string when it is null.
 */
package com.taldarex.wuye.renovation.bean

import java.io.Serializable

/**
 * 装修巡检人员（派单时选择）
 */
class RenovationInspectionPersonBean : Serializable {
    var id: String? = null
    var name: String? = null

    override fun toString(): String = name ?: ""
}
