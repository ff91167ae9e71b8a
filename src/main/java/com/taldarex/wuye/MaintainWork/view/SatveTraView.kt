/*
 * View callback receiving the string result of the satveTra operation.
 */
package com.taldarex.wuye.MaintainWork.view

import com.taldarex.wuye.Base.BaseView

interface SatveTraView:BaseView {
    fun satveTraResult(result: String?)
}
