/*
 * A risk level with an enable flag that defaults to true; toString yields riskName, or an empty
 * string when it is null.
 */
package com.taldarex.wuye.V3.check.bean

import java.io.Serializable

/**
 * 风险程度
 */
class CheckRiskLevel : Serializable {
    var id: String? = null
    var riskName: String? = null
    var levelName: String? = null
    var enable: Boolean = true

    override fun toString(): String = riskName.orEmpty()
}
