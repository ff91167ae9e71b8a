/*
 * Callback that receives a query cycle as one string.
 */
package com.taldarex.wuye.V2.person_location.view

import com.taldarex.wuye.Base.BaseView

interface QueryCycleView : BaseView {
    fun queryCycle(cycle: String)
}
