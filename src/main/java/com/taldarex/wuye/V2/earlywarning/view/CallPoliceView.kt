/*
 * Callbacks that deliver an alarm call's string result and the list of event types.
 */
package com.taldarex.wuye.V2.earlywarning.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.earlywarning.bean.EventTypeBean

interface CallPoliceView: BaseView {
    fun alarm(result: String?)
    fun getEventTypeList(result: MutableList<EventTypeBean>?)
}
