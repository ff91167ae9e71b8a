/*
 * View callback receiving the string result of grabbing a bill.
 */
package com.taldarex.wuye.MaintainWork.view

import com.taldarex.wuye.Base.BaseView

interface ScrambleBillView : BaseView {
    fun scrambleBill(result: String)
}
