/*
 * View contract with one callback, deliverResult, which receives a result type as a string.
 */
package com.taldarex.wuye.V2.houseInspection.view

import com.taldarex.wuye.Base.BaseView

/**
 * Description : 提交交接班的结果
 */
interface DeliverResultView : BaseView {
    fun deliverResult(type: String?)
}
