/*
 * Serializable, so a picked type can be sent back in an Intent extra.
 */
package com.taldarex.wuye.V3.check.bean

import java.io.Serializable

/**
 * 问题分类
 */
class CheckProblemType : Serializable {
    var id: String? = null
    var name: String? = null
}
