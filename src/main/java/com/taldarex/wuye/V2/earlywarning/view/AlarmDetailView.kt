/*
 * Callbacks that deliver an alarm's detail bean and the string result of a debrief to a screen.
 */
package com.taldarex.wuye.V2.earlywarning.view

import com.taldarex.wuye.Base.BaseView
import com.taldarex.wuye.V2.earlywarning.bean.AlarmDetailBean

interface AlarmDetailView: BaseView{
    fun getAlarmDetail(t: AlarmDetailBean)
    fun debrief(result: String?)

}
